// Compile-time stand-in for a library type that the leftover EventRetryTask uses.
package unnamed;

/** Runs a scheduled runnable and completes its future. */
public final class RunnableTask implements Runnable {
    public final ScheduledExecutorHolder holder;
    public final Runnable runnable;
    public final ScheduledExecutor scheduler;
    public final int kind;

    public RunnableTask(ScheduledExecutorHolder holder, Runnable runnable, ScheduledExecutor scheduler, int kind) {
        this.holder = holder;
        this.runnable = runnable;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            runnable.run();
            scheduler.set(null);
        } catch (RuntimeException e) {
            scheduler.setException(e);
        }
    }
}
