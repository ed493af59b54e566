// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

public interface PauseListener {
    void onPause();
}
