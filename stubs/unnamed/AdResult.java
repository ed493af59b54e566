// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: what a fetch gives a session.
package unnamed;

public final class AdResult {
    public GameSession session;
    /** A result already at hand, or null when the session still has to load. */
    public Cached cachedResult;
    public Object settings;

    public static final class Cached {
        public ResponseListener listener;
    }

    public interface ResponseListener {
        void onResponseInfo(Object info);
    }
}
