// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the coroutine suspension marker.
package unnamed;

public enum SuspendState {
    COROUTINE_SUSPENDED
}
