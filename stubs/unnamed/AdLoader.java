// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: fetches what a session needs before it loads.
package unnamed;

public interface AdLoader {
    /** Completes with an AdResult. */
    ResultWrapper fetch(GameSession session);
}
