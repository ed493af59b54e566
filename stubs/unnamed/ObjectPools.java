// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: pools of reusable objects.
package unnamed;

import java.util.ArrayDeque;

public final class ObjectPools {
    private ObjectPools() {
    }

    /** A synchronized pool keeping at most size objects, which makes new ones with the factory. */
    public static Pool threadSafe(int size, Internal factory) {
        return new Pool(size, factory);
    }

    public static final class Pool {
        private final int size;
        private final Internal factory;
        private final ArrayDeque<Object> free = new ArrayDeque<>();

        Pool(int size, Internal factory) {
            this.size = size;
            this.factory = factory;
        }

        public synchronized Object acquire() {
            Object item = free.poll();
            return item != null ? item : factory.create();
        }

        public synchronized boolean release(Object item) {
            if (free.size() >= size) {
                return false;
            }
            free.push(item);
            return true;
        }
    }
}
