// Compile-time stand-in for a library type that the leftover AwaitCallContinuation uses.
package unnamed;

public final class PermissionCompat {
    /**
     * Re-entry of the suspended await after its continuation was resumed: the awaited value is the
     * result the continuation was resumed with.
     */
    public static Object awaitCall(Object call, AwaitCallContinuation continuation) {
        return continuation.result;
    }
}
