// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: a label for a load.
package unnamed;

public final class LoadMonitor {
    public final String label;

    public LoadMonitor(String label) {
        this.label = label;
    }
}
