// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: cleans up after a task has run.
package unnamed;

public interface CleanupTask {
    void cleanup();
}
