// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: a task completed from outside.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SettableTask implements TaskCompleter {
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public Task<Object> getTask() {
        return source.getTask();
    }

    @Override
    public void complete(Object result) {
        source.setResult(result);
    }

    @Override
    public void completeExceptionally(Exception error) {
        source.setException(error);
    }
}
