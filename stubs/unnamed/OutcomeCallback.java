// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the callback of a future's outcome.
package unnamed;

public interface OutcomeCallback {
    void sendMessage(Object result);

    void handleError(Throwable th);

    TrackedRequest getSecondary();
}
