// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: waits for a lazily provided value.
package unnamed;

public interface PendingHandler {
}
