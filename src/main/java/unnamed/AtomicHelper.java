package unnamed;

public final class AtomicHelper extends MediaFileUtils {
    @Override // unnamed.MediaFileUtils
    public final void linkNodes(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override // unnamed.MediaFileUtils
    public final void bindNodeToThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override // unnamed.MediaFileUtils
    public final boolean mergeEdges(Holder holder, Listeners expect, Listeners update) {
        synchronized (holder) {
            if (holder.listeners != expect) {
                return false;
            }
            holder.listeners = update;
            return true;
        }
    }

    @Override // unnamed.MediaFileUtils
    public final boolean matchValues(Node node, Object expect, Object update) {
        synchronized (node) {
            if (node.value != expect) {
                return false;
            }
            node.value = update;
            return true;
        }
    }

    @Override // unnamed.MediaFileUtils
    public final boolean connectNodes(Node node, Waiter expect, Waiter update) {
        synchronized (node) {
            if (node.waiters != expect) {
                return false;
            }
            node.waiters = update;
            return true;
        }
    }

    @Override // unnamed.MediaFileUtils
    public final Listeners getEdge(Holder holder) {
        Listeners tombstone = Listeners.TOMBSTONE;
        Listeners previous;
        synchronized (holder) {
            previous = holder.listeners;
            if (previous != tombstone) {
                holder.listeners = tombstone;
            }
        }
        return previous;
    }

    @Override // unnamed.MediaFileUtils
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
