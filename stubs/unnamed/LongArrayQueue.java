// Compile-time stand-in for a library type that the leftover VideoRenderer uses: a ring buffer of longs whose capacity is a power of two.
package unnamed;

import java.util.NoSuchElementException;

public final class LongArrayQueue {
    public int head;
    public int tail;
    public int size;
    public long[] elements;
    /** Capacity minus one. */
    public int mask;

    /** Removes and returns the oldest element. */
    public long pop() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        long value = elements[head];
        head = (head + 1) & mask;
        size--;
        return value;
    }
}
