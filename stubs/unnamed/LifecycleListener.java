// Compile-time stand-in for a library type that the leftover LifecycleManager uses.
package unnamed;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
