// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: a pending result seen through one type.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class TaskWrapper extends CompletableFuture<Object> implements ResultWrapper {
    /** Completes as the given result completes. */
    public static TaskWrapper wrap(ResultWrapper result) {
        TaskWrapper wrapper = new TaskWrapper();
        result.whenComplete((value, error) -> {
            if (error != null) {
                wrapper.completeExceptionally(error);
            } else {
                wrapper.complete(value);
            }
        });
        return wrapper;
    }
}
