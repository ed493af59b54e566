// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: the builder of a session.
package unnamed;

public abstract class LoadContext {
    public int kind;
    public LoadMonitor monitor;

    /** The session built from what was set. */
    public abstract Object build();
}
