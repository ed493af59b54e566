/*
 * Thin wrapper around an Android Handler with a static pool of reusable MessageHolder objects
 * shared by all instances. obtain and recycle take and return holders under the pool's lock. The
 * pool is capped at 50, so holders recycled beyond that are left to the garbage collector.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessenger {
    public static final ArrayList messagePool = new ArrayList(50);
    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    public static void recycle(MessageHolder message) {
        ArrayList pool = HandlerMessenger.messagePool;
        synchronized (pool) {
            if (pool.size() < 50) {
                pool.add(message);
            }
        }
    }

    public static MessageHolder obtain() {
        ArrayList pool = HandlerMessenger.messagePool;
        synchronized (pool) {
            if (pool.isEmpty()) {
                return new MessageHolder();
            }
            // Removing from the end keeps each take constant-time.
            return (MessageHolder) pool.remove(pool.size() - 1);
        }
    }

    /**
     * Checks only for messages whose what code is 37.
     */
    public final boolean hasPendingMessage() {
        return handler.hasMessages(37);
    }

    /**
     * Each call takes a pooled holder, or a new one when the pool is empty, and overwrites its
     * message.
     */
    public final MessageHolder obtainMessage(int what, Object obj) {
        MessageHolder holder = obtain();
        holder.message = handler.obtainMessage(what, obj);
        return holder;
    }

    public final void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }
}
