// Compile-time stand-in for a library type that the leftover AtomicHelper uses.
package unnamed;

public class Holder {
    public volatile Listeners listeners;
    public volatile Waiter waiters;

    /** The future a pending task completes. */
    public volatile Object future;
}
