// Compile-time stand-in for a library type that the leftover SparseSeekMap and VideoRenderer use.
package unnamed;

import java.util.Arrays;

public final class ArrayUtil {
    private ArrayUtil() {
    }

    /**
     * Index of the last element smaller than value in the sorted array; with inclusive, an element
     * equal to value counts too (the first of equal ones). -1 when there is none.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return -(index + 2);
        }
        do {
            index--;
        } while (index >= 0 && array[index] == value);
        return inclusive ? index + 1 : index;
    }

    /** Milliseconds to microseconds; the unset time stays unset. */
    public static long toStamp(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
