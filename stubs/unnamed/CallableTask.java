// Compile-time stand-in for a library type that the leftover EventRetryTask uses.
package unnamed;

import java.util.concurrent.Callable;

/** Calls a scheduled callable and completes its future with the result. */
public final class CallableTask implements Callable {
    public final ScheduledExecutorHolder holder;
    public final Callable callable;
    public final ScheduledExecutor scheduler;

    public CallableTask(ScheduledExecutorHolder holder, Callable callable, ScheduledExecutor scheduler) {
        this.holder = holder;
        this.callable = callable;
        this.scheduler = scheduler;
    }

    @Override
    public Object call() throws Exception {
        try {
            Object value = callable.call();
            scheduler.set(value);
            return value;
        } catch (Exception e) {
            scheduler.setException(e);
            throw e;
        }
    }
}
