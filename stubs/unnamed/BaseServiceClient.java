// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: a client of a bound service.
package unnamed;

public interface BaseServiceClient {
    boolean isConnected();

    /** Starts connecting; the client is connected once the service binds. */
    void connect();
}
