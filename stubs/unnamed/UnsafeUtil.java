// Compile-time stand-in for a library type that the leftover UnsafeAtomicSupport uses.
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeUtil {
    private UnsafeUtil() {
    }

    /** Sets the object field at offset to update if it holds expected; true when it did. */
    public static boolean compareAndSwapObject(Unsafe unsafe, Object target, long offset, Object expected, Object update) {
        return unsafe.compareAndSwapObject(target, offset, expected, update);
    }
}
