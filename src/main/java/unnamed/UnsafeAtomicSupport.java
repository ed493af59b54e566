/*
 * Atomic field updates on Graph, Node and Waiter objects through sun.misc.Unsafe, using field
 * offsets resolved once in the static initializer. Compare-and-swap helpers report success as a
 * boolean. getEdge and getNode use that result in retry loops that swap a head for its NONE
 * tombstone. The setters write with plain puts. If Unsafe cannot be obtained, class initialization
 * throws.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicSupport extends MediaFileUtils {
    public static final Unsafe unsafe;
    public static final long valueOffset;
    public static final long nextOffset;
    public static final long listenersOffset;
    public static final long threadOffset;
    public static final long nextWaiterOffset;

    /**
     * Retries until the head edge is swapped for Edge.NONE, returning the head that was replaced;
     * a head already equal to Edge.NONE is returned without writing.
     */
    @Override
    public final Edge getEdge(Graph graph) {
        Edge tombstone = Edge.NONE;
        Edge head;
        do {
            head = graph.headEdge;
            if (tombstone == head) {
                return head;
            }
        } while (!this.mergeEdges(graph, head, tombstone));
        return head;
    }

    /**
     * Same swap-and-retry pattern as getEdge, applied to the head node with Waiter.NONE.
     */
    @Override
    public final Waiter getNode(Graph graph) {
        Waiter tombstone = Waiter.NONE;
        Waiter head;
        do {
            head = graph.headNode;
            if (tombstone == head) {
                return head;
            }
        } while (!this.connectNodes(graph, head, tombstone));
        return head;
    }

    @Override
    public final boolean connectNodes(Node node, Waiter expected, Waiter update) {
        return UnsafeUtil.compareAndSwapObject(unsafe, node, nextOffset, expected, update);
    }

    @Override
    public final boolean mergeEdges(Graph graph, Edge expected, Edge update) {
        return UnsafeUtil.compareAndSwapObject(unsafe, graph, listenersOffset, expected, update);
    }

    @Override
    public final boolean matchValues(Node node, Object expected, Object update) {
        return UnsafeUtil.compareAndSwapObject(unsafe, node, valueOffset, expected, update);
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        // A plain store, with no compare and no volatile ordering.
        unsafe.putObject(waiter, threadOffset, thread);
    }

    @Override
    public final void setNextWaiter(Waiter waiter, Waiter next) {
        unsafe.putObject(waiter, nextWaiterOffset, next);
    }

    static {
        // Locals collect the results so each static final is assigned exactly once, after the try
        // blocks.
        Unsafe resolved = null;
        long next = 0L;
        long listeners = 0L;
        long value = 0L;
        long thread = 0L;
        long nextWaiter = 0L;
        {
            Unsafe candidate;
            try {
                candidate = Unsafe.getUnsafe();
            } catch (SecurityException securityError) {
                try {
                    // Fallback when the direct call throws SecurityException: the instance is
                    // fetched through UnsafeGetter under AccessController.
                    candidate = (Unsafe) AccessController.doPrivileged(new UnsafeGetter());
                } catch (PrivilegedActionException privilegedError) {
                    Logger2.error("Could not initialize intrinsics", privilegedError.getCause());
                    // Rethrowing makes class initialization fail, so the class cannot be used.
                    throw new RuntimeException("Could not initialize intrinsics", privilegedError.getCause());
                }
            }

            try {
                next = candidate.objectFieldOffset(Node.class.getDeclaredField(""));
                listeners = candidate.objectFieldOffset(Node.class.getDeclaredField(""));
                value = candidate.objectFieldOffset(Node.class.getDeclaredField(""));
                thread = candidate.objectFieldOffset(Waiter.class.getDeclaredField(""));
                nextWaiter = candidate.objectFieldOffset(Waiter.class.getDeclaredField(""));
                // Reached only after all five offset lookups succeed; a NoSuchFieldException goes
                // to Assertions.fail instead.
                resolved = candidate;
            } catch (NoSuchFieldException fieldError) {
                Assertions.fail(fieldError);
            }
        }

        nextOffset = next;
        listenersOffset = listeners;
        valueOffset = value;
        threadOffset = thread;
        nextWaiterOffset = nextWaiter;
        unsafe = resolved;
    }
}
