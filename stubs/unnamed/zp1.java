// Compile-time stand-in for a library type that the leftover ResumableTask uses.
package unnamed;

public final class zp1 {
    private zp1() {
    }

    /**
     * When the continuation is an undispatched coroutine, saves the old thread state on it and
     * returns it; else null.
     */
    public static fi1 enterContext(ao continuation, uo context, Object oldValue) {
        if (!(continuation instanceof fi1)) {
            return null;
        }
        fi1 coroutine = (fi1) continuation;
        coroutine.saveThreadContext(context, oldValue);
        return coroutine;
    }
}
