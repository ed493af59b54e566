// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: an atomic reference.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class za1 {
    public static final AtomicReferenceFieldUpdater<za1, Object> e =
            AtomicReferenceFieldUpdater.newUpdater(za1.class, Object.class, "value");

    public volatile Object value;

    public za1(Object value) {
        this.value = value;
    }

    /** Compare-and-set of the value. */
    public boolean a(Object expected, Object update) {
        return e.compareAndSet(this, expected, update);
    }
}
