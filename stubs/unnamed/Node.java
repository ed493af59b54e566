// Compile-time stand-in for a library type that the leftover AtomicHelper uses.
package unnamed;

public class Node {
    public volatile Object value;
    public volatile Waiter waiters;
}
