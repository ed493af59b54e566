// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: reads bits from a byte array, most significant first.
package unnamed;

public class BitReader {
    public byte[] data;
    private final int limit;
    private int bitPosition;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Sets the position in bits. */
    public void setPosition(int position) {
        if (position < 0 || position > limit * 8) {
            throw new IllegalArgumentException("position " + position);
        }
        bitPosition = position;
    }

    public void skipBits(int count) {
        setPosition(bitPosition + count);
    }

    /** Reads up to 32 bits as an unsigned value. */
    public int readBits(int count) {
        if (bitPosition + count > limit * 8) {
            throw new IllegalStateException("read past the limit");
        }
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }
}
