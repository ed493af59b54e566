// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder and MultiRoleTask use: a parsable byte array.
package unnamed;

import java.util.Arrays;

public final class ParsableByteArray {
    public byte[] a;
    /** The read position. */
    public int b;
    /** The limit. */
    public int c;

    public ParsableByteArray(int limit) {
        a = new byte[limit];
        c = limit;
    }

    public ParsableByteArray(byte[] data, int limit) {
        a = data;
        c = limit;
    }

    /** Makes room for capacity bytes, keeping the data. */
    public void A(int capacity) {
        if (capacity > a.length) {
            a = Arrays.copyOf(a, capacity);
        }
    }

    /** Bytes left to read. */
    public int B() {
        return c - b;
    }

    public void C(int limit) {
        if (limit < 0 || limit > a.length) {
            throw new IllegalArgumentException("limit " + limit);
        }
        c = limit;
    }

    public void E(int position) {
        if (position < 0 || position > c) {
            throw new IllegalArgumentException("position " + position);
        }
        b = position;
    }

    public void G(int count) {
        E(b + count);
    }

    /** Reads an int. */
    public int J() {
        int value = (a[b] & 0xFF) << 24 | (a[b + 1] & 0xFF) << 16 | (a[b + 2] & 0xFF) << 8 | a[b + 3] & 0xFF;
        b += 4;
        return value;
    }

    /** Reads an unsigned byte. */
    public int K() {
        return a[b++] & 0xFF;
    }

    /** Reads an unsigned 24-bit int. */
    public int O() {
        int value = (a[b] & 0xFF) << 16 | (a[b + 1] & 0xFF) << 8 | a[b + 2] & 0xFF;
        b += 3;
        return value;
    }

    /** Reads an int whose top bit must be clear. */
    public int b() {
        int value = J();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    /** Reads a synchsafe int: four bytes of seven bits each. */
    public int g() {
        int b1 = K();
        int b2 = K();
        int b3 = K();
        int b4 = K();
        return b1 << 21 | b2 << 14 | b3 << 7 | b4;
    }

    /** Reads length bytes into buffer at offset. */
    public void H(byte[] buffer, int offset, int length) {
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }
}
