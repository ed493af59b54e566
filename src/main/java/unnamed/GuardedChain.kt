package unnamed

class GuardedChain(
    @JvmField val predicate: suspend (Any?) -> Boolean,
    @JvmField val next: ValueCollector,
) : ValueCollector {
    // Passes values on while the predicate holds and aborts the collection otherwise.
    override suspend fun check(value: Any?) {
        if (!predicate(value)) {
            // Throwing ends the whole collection, so `next` never receives the rejected value.
            throw CollectionAbortedException(this)
        }
        next.check(value)
    }
}
