// Compile-time stand-in for a library type that the leftover AtomicHelper uses.
package unnamed;

public final class Waiter {
    public static final Waiter TOMBSTONE = new Waiter();
    /** The same marker under the name UnsafeAtomicSupport uses. */
    public static final Waiter NONE = TOMBSTONE;
    public volatile Thread thread;
    public volatile Waiter next;
}
