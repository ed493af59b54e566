// Compile-time stand-in for a library type that the leftover EventRetryTask uses.
package unnamed;

/** Completes a scheduled future with the value or the error of its task. */
public interface ScheduledExecutor {
    void set(Object value);

    void setException(Throwable error);
}
