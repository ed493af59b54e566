// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: waits for the app state before the cache service connects.
package unnamed;

public final class ConfigListener {
    public final DownloadManager manager;

    public ConfigListener(DownloadManager manager) {
        this.manager = manager;
    }
}
