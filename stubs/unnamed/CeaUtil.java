// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: CEA-608/708 caption helpers.
package unnamed;

public final class CeaUtil {
    private CeaUtil() {
    }

    /** Hands the CEA-608/708 caption data of the SEI payloads in the buffer to each output, stamped with the time. */
    public static void consume(long timeUs, ParsableByteArray sei, TrackOutput[] outputs) {
        while (sei.B() > 1) {
            int payloadType = readVariableValue(sei);
            int payloadSize = readVariableValue(sei);
            int next = sei.b + payloadSize;
            if (payloadSize == -1 || payloadSize > sei.B()) {
                next = sei.c;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = sei.K();
                int providerCode = sei.K() << 8 | sei.K();
                int userIdentifier = providerCode == 49 ? sei.J() : 0;
                int userDataTypeCode = sei.K();
                if (providerCode == 47) {
                    sei.G(1);
                }
                boolean caption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                if (providerCode == 49) {
                    caption &= userIdentifier == 0x47413934;
                }
                if (caption) {
                    int ccCount = sei.K() & 0x1F;
                    sei.G(1);
                    int size = ccCount * 3;
                    int start = sei.b;
                    for (TrackOutput output : outputs) {
                        sei.E(start);
                        output.sampleData(sei, size);
                        output.sampleMetadata(timeUs, 1, size, 0);
                    }
                }
            }
            sei.E(next);
        }
    }

    /** A value written as bytes of 255 and a last byte below 255, summed; -1 when the buffer ends first. */
    private static int readVariableValue(ParsableByteArray buffer) {
        int value = 0;
        int b;
        do {
            if (buffer.B() == 0) {
                return -1;
            }
            b = buffer.K();
            value += b;
        } while (b == 255);
        return value;
    }
}
