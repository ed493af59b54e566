// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a coroutine continuation.
package unnamed;

public interface ContinuationHandle {
}
