/*
 * Lock-based compare-and-set helpers for a future-like Holder. Each swap synchronizes on the
 * object passed in and compares by reference. The take methods atomically replace a list with its
 * TOMBSTONE and return what was there. Mutual exclusion holds only if every writer of a field
 * locks the same object.
 */
package unnamed;

public final class AtomicHelper extends MediaFileUtils {
    @Override
    public final void linkNodes(Waiter waiter, Waiter next) {
        // Plain field writes with no locking, unlike the compare-and-set methods below.
        waiter.next = next;
    }

    @Override
    public final void bindNodeToThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean mergeEdges(Holder holder, Listeners expect, Listeners update) {
        synchronized (holder) {
            // Compared with != rather than equals, so only the exact expected instance lets the
            // update through.
            if (holder.listeners != expect) {
                return false;
            }
            holder.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean matchValues(Node node, Object expect, Object update) {
        synchronized (node) {
            if (node.value != expect) {
                return false;
            }
            node.value = update;
            return true;
        }
    }

    @Override
    public final boolean connectNodes(Node node, Waiter expect, Waiter update) {
        synchronized (node) {
            if (node.waiters != expect) {
                return false;
            }
            node.waiters = update;
            return true;
        }
    }

    @Override
    public final Listeners getEdge(Holder holder) {
        Listeners tombstone = Listeners.TOMBSTONE;
        Listeners previous;
        synchronized (holder) {
            previous = holder.listeners;
            // If the tombstone is already there it is returned unchanged, so a second take sees
            // TOMBSTONE rather than the earlier listeners.
            if (previous != tombstone) {
                holder.listeners = tombstone;
            }
        }
        return previous;
    }

    @Override
    public final Waiter getNode(Holder holder) {
        Waiter tombstone = Waiter.TOMBSTONE;
        Waiter previous;
        synchronized (holder) {
            previous = holder.waiters;
            if (previous != tombstone) {
                holder.waiters = tombstone;
            }
        }
        return previous;
    }
}
