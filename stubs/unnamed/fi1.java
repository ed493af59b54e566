// Compile-time stand-in for a library type that the leftover ResumableTask uses: a coroutine started undispatched, which restores the thread context itself.
package unnamed;

public abstract class fi1 implements ao {
    private final ThreadLocal<Object[]> threadStateToRecover = new ThreadLocal<>();

    /** Keeps the context and old thread state to restore when this coroutine completes. */
    public final void saveThreadContext(uo context, Object oldValue) {
        threadStateToRecover.set(new Object[]{context, oldValue});
    }

    /** Drops the saved thread state; true when there was one, so the caller restores the context now. */
    public final boolean T() {
        if (threadStateToRecover.get() == null) {
            return false;
        }
        threadStateToRecover.set(null);
        return true;
    }
}
