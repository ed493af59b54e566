// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: the load tracker it is given.
package unnamed;

public interface Tracker {
}
