// Compile-time stand-in for a library type that the leftover GuardedChain uses: ends a collection early.
package unnamed;

import java.util.concurrent.CancellationException;

public final class CollectionAbortedException extends CancellationException {
    /** The collector that ended the collection. */
    public final ValueCollector owner;

    public CollectionAbortedException(ValueCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
