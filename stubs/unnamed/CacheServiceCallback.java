// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: the callback the cache service client reports through.
package unnamed;

public final class CacheServiceCallback {
    public final int kind;
    public final DownloadManager manager;

    public CacheServiceCallback(int kind, DownloadManager manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
