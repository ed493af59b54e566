// Compile-time stand-in for a library type that the leftover VideoRenderer uses: values in order of their timestamps.
package unnamed;

import java.util.ArrayDeque;

public final class TimedQueue {
    private final ArrayDeque<Long> timestamps = new ArrayDeque<>();
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    /**
     * Removes and returns the value with the latest timestamp not after the given one, and drops the
     * older ones; null when every value is later.
     */
    public Object get(long timestamp) {
        Object value = null;
        while (!timestamps.isEmpty() && timestamps.peekFirst() <= timestamp) {
            timestamps.pollFirst();
            value = values.pollFirst();
        }
        return value;
    }
}
