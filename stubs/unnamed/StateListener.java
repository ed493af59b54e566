// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: hears of state changes.
package unnamed;

public interface StateListener {
    void onStateChanged(LifecycleState state, String detail, Throwable error);
}
