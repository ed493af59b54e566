// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Passes values to the collector while its collection runs in the given context; once released it
 * refuses further values.
 */
public final class CheckedCollector implements ValueCollector {
    public final ValueCollector collector;
    public final CoroutineContext collectContext;
    private boolean released;

    public CheckedCollector(ValueCollector collector, CoroutineContext collectContext) {
        this.collector = collector;
        this.collectContext = collectContext;
    }

    @Override
    public Object check(Object value, Continuation<? super Unit> continuation) {
        if (released) {
            throw new IllegalStateException("Values cannot be passed on after the collection ended");
        }
        return collector.check(value, continuation);
    }

    public void releaseIntercepted() {
        released = true;
    }
}
