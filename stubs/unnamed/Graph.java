// Compile-time stand-in for a library type that the leftover UnsafeAtomicSupport uses: a future with its listener and waiter lists.
package unnamed;

public class Graph extends Node {
    public volatile Edge headEdge;
    public volatile Waiter headNode;
}
