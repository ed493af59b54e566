// Compile-time stand-in for a library type that the leftover GuardedFuture uses.
package unnamed;

public abstract class FutureBase {
    private boolean done;
    private Object value;
    private Throwable exception;

    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        this.value = value;
        done = true;
        notifyAll();
        return true;
    }

    /**
     * This stub accepts a null exception and marks the future done with it, unlike Guava's
     * AbstractFuture, whose setException throws NullPointerException on null.
     */
    public synchronized boolean setException(Throwable exception) {
        if (done) {
            return false;
        }
        this.exception = exception;
        done = true;
        notifyAll();
        return true;
    }
}
