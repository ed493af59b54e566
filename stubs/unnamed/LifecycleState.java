// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a lifecycle state.
package unnamed;

public class LifecycleState {
}
