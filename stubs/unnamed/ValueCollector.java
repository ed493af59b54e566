// Compile-time stand-in for a library type that the leftovers ServiceWrapper and GuardedChain use.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A collector of values; check is a suspending call (Kotlin: suspend fun check(value: Any?)). */
public interface ValueCollector {
    Object check(Object value, Continuation<? super Unit> continuation);
}
