// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: an ID3 decoder's frame steps.
package unnamed;

import java.util.Arrays;

public final class Id3Decoder {
    private Id3Decoder() {
    }

    /** Drops the 0x00 after each 0xFF in the next length bytes, and returns the length left. */
    public static int removeUnsynchronization(int length, ParsableByteArray data) {
        byte[] bytes = data.a;
        int start = data.b;
        for (int i = start; i + 1 < start + length; i++) {
            if ((bytes[i] & 0xFF) == 0xFF && bytes[i + 1] == 0) {
                System.arraycopy(bytes, i + 2, bytes, i + 1, start + length - i - 2);
                length--;
            }
        }
        return length;
    }

    /** Whether the frames from the position each fit in what is left; the position is kept. */
    public static boolean validateFrames(ParsableByteArray data, int majorVersion, int frameHeaderSize, boolean unsignedIntFrameSize) {
        int start = data.b;
        try {
            while (data.B() >= frameHeaderSize) {
                int id;
                long size;
                int flags;
                if (majorVersion >= 3) {
                    id = data.J();
                    size = data.J() & 0xFFFFFFFFL;
                    flags = data.K() << 8 | data.K();
                } else {
                    id = data.O();
                    size = data.O();
                    flags = 0;
                }
                if (id == 0 && size == 0 && flags == 0) {
                    return true;
                }
                if (majorVersion == 4 && !unsignedIntFrameSize) {
                    if ((size & 0x808080L) != 0) {
                        return false;
                    }
                    size = size & 0xFF | (size >> 8 & 0xFF) << 7 | (size >> 16 & 0xFF) << 14 | (size >> 24 & 0xFF) << 21;
                }
                if (size > data.B()) {
                    return false;
                }
                data.G((int) size);
            }
            return true;
        } finally {
            data.E(start);
        }
    }

    /** Reads the frame at the position; null for padding, a frame past the end or one the predicate refuses. */
    public static Id3Frame decodeFrame(int majorVersion, ParsableByteArray data, boolean unsignedIntFrameSize, Id3FramePredicate predicate) {
        int id0 = data.K();
        int id1 = data.K();
        int id2 = data.K();
        int id3 = majorVersion >= 3 ? data.K() : 0;
        int size;
        if (majorVersion == 4) {
            size = data.J();
            if (!unsignedIntFrameSize) {
                size = size & 0xFF | (size >> 8 & 0xFF) << 7 | (size >> 16 & 0xFF) << 14 | (size >> 24 & 0xFF) << 21;
            }
        } else if (majorVersion == 3) {
            size = data.J();
        } else {
            size = data.O();
        }
        int flags = majorVersion >= 3 ? data.K() << 8 | data.K() : 0;
        if (id0 == 0 && id1 == 0 && id2 == 0 && id3 == 0 && size == 0 && flags == 0) {
            data.E(data.c);
            return null;
        }
        int next = data.b + size;
        if (size < 0 || next > data.c) {
            data.E(data.c);
            return null;
        }
        if (predicate != null && !predicate.evaluate(majorVersion, id0, id1, id2, id3)) {
            data.E(next);
            return null;
        }
        byte[] frameData = Arrays.copyOfRange(data.a, data.b, next);
        data.E(next);
        String id = majorVersion == 2 ? "" + (char) id0 + (char) id1 + (char) id2
                : "" + (char) id0 + (char) id1 + (char) id2 + (char) id3;
        return new Id3Frame(id, frameData);
    }
}
