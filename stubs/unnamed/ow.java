// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: the ads cache's connection manager.
package unnamed;

public class ow {
    /** The lock the connection state is read and written under. */
    public final Object d = new Object();
    /** The service client, or null before it is made. */
    public Object e;
    /** The cache service, or null while not connected. */
    public CacheService f;

    /** Drops the client and the service, so the next use connects again. */
    public void z() {
        synchronized (d) {
            e = null;
            f = null;
        }
    }
}
