// Compile-time stand-in for a library type that the leftover ResumableTask uses: a task of the coroutine scheduler.
package unnamed;

public abstract class yd1 implements Runnable {
    public long submissionTime;
    public boolean blocking;

    public yd1(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
