// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: details of one route-table entry.
package unnamed;

public class RouteDetails {
}
