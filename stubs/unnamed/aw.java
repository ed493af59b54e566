// Compile-time stand-in for a library type that the leftover ResumableTask uses: a continuation dispatched to a thread.
package unnamed;

public class aw implements ao {
    /** The continuation to resume. */
    public ao e;
    /** The thread-context elements of its context (a count or the single element). */
    public Object g;

    @Override
    public uo getContext() {
        return e.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        e.resumeWith(result);
    }
}
