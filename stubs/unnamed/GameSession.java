// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: one ad session.
package unnamed;

public interface GameSession {
    MediaType getMediaType();

    /** The response info to report, or null. */
    Object getResponseInfo();

    State getState();

    final class State {
        public Object settings;
    }
}
