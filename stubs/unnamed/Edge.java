// Compile-time stand-in for a library type that the leftover UnsafeAtomicSupport uses: a listener entry of a future.
package unnamed;

public final class Edge {
    /** Marks the list as taken: no listener is added after it. */
    public static final Edge NONE = new Edge();
}
