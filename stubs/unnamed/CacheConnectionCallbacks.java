// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a service client's connection callbacks.
package unnamed;

public interface CacheConnectionCallbacks {
    void onDisconnected(int i);

    void reconnect();
}
