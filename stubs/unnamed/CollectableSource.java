// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A source of values; collect is a suspending call (Kotlin: suspend fun collect(collector)). */
public interface CollectableSource {
    Object collect(ValueCollector collector, Continuation<? super Unit> continuation);
}
