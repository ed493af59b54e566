// Compile-time stand-in for a library type that the leftover LifecycleManager uses.
package unnamed;

public interface LifecycleSource {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
