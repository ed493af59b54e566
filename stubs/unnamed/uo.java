// Compile-time stand-in for a library type that the leftover ResumableTask uses: a coroutine context, its elements found by key.
package unnamed;

public interface uo {
    /** The element of this context with the given key, or null. */
    Object get(Object key);
}
