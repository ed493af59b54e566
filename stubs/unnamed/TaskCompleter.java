// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: completes a task.
package unnamed;

public interface TaskCompleter {
    void complete(Object result);

    void completeExceptionally(Exception error);
}
