// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import java.nio.charset.Charset;

/** Reads bytes from an array at a position that moves forward. */
public final class ByteReader {
    private final byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public String readString(int length, Charset charset) {
        String value = new String(data, position, length, charset);
        position += length;
        return value;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void setPosition(int position) {
        if (position < 0 || position > data.length) {
            throw new IllegalArgumentException("Position " + position + " outside 0.." + data.length);
        }
        this.position = position;
    }
}
