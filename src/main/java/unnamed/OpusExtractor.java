/*
 * Reads Opus audio carried in Ogg pages. The identification packet yields the track format, and
 * the first comment packet merges its metadata into that format. sniffHeader turns a packet's
 * leading bytes into a length scaled by sampleIndex. headersParsed stops the comment packet being
 * parsed twice until reset(true).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class OpusExtractor extends BaseExtractor {
    public static final byte[] OPUS_COMMENT_HEADER = {};
    public static final byte[] OPUS_ID_HEADER = {};
    public boolean headersParsed;

    /**
     * Peeks the first 8 bytes and then restores the read position, so a check leaves the input
     * where it was; fewer than 8 bytes left counts as no match.
     */
    public static boolean matchesPrefix(ExtractorInput extractorInput, byte[] bArr) {
        if (extractorInput.bytesLeft() < 8) {
            return false;
        }
        int i = extractorInput.position;
        byte[] bArr2 = new byte[8];
        extractorInput.readBytes(bArr2, 0, 8);
        extractorInput.setPosition(i);
        return Arrays.equals(bArr2, bArr);
    }

    @Override
    public final void reset(boolean z) {
        super.reset(z);
        if (z) {
            this.headersParsed = false;
        }
    }

    @Override
    public final long sniffHeader(ExtractorInput extractorInput) {
        byte[] bArr = extractorInput.data;
        byte b2 = (byte) 0;
        // A one-byte packet passes 0 as the second byte.
        if (bArr.length > 1) {
            b2 = bArr[1];
        }
        // For example, a duration of 20000 times a sampleIndex of 48000 is 960000000, and dividing
        // by 1000000 gives 960.
        return (MediaFileUtils.getFrameDuration(bArr[0], b2) * this.sampleIndex) / 1000000;
    }

    @Override
    public final boolean readChunk(ExtractorInput extractorInput, long j, ChunkTable setupData) throws ParserException {
        if (matchesPrefix(extractorInput, OPUS_ID_HEADER)) {
            byte[] copyOf = Arrays.copyOf(extractorInput.data, extractorInput.limit);
            // Masking reads the byte as unsigned, so a stored -1 becomes 255 channels.
            int channelCount = copyOf[9] & 255;
            ArrayList initializationData = MediaFileUtils.buildOpusCodecConfig(copyOf);
            // Only the first identification packet builds a format; a repeat keeps the existing
            // format and still returns true.
            if (((TrackFormat) setupData.format) == null) {
                TrackFormatBuilder builder = new TrackFormatBuilder();
                builder.setContainerMimeType("audio/ogg");
                builder.setSampleMimeType("audio/opus");
                builder.channelCount = channelCount;
                builder.sampleRate = 48000;
                builder.initializationData = initializationData;
                setupData.format = new TrackFormat(builder);
                return true;
            }
        } else {
            if (!matchesPrefix(extractorInput, OPUS_COMMENT_HEADER)) {
                // Any other packet needs a format already built from the identification packet,
                // and it returns false.
                Objects.requireNonNull((TrackFormat) setupData.format);
                return false;
            }
            Objects.requireNonNull((TrackFormat) setupData.format);
            if (!this.headersParsed) {
                this.headersParsed = true;
                extractorInput.skipBytes(8);
                MediaMetadata metadata = MetadataParser.parse(ImmutableLists.copyOf((String[]) Config.readCommentHeader(extractorInput, false, false).comments));
                if (metadata != null) {
                    TrackFormat format = (TrackFormat) setupData.format;
                    Objects.requireNonNull(format);
                    TrackFormatBuilder updatedBuilder = new TrackFormatBuilder(format);
                    // New comment metadata is merged with any metadata the format already has.
                    updatedBuilder.metadata = metadata.mergeWith(((TrackFormat) setupData.format).metadata);
                    setupData.format = new TrackFormat(updatedBuilder);
                    return true;
                }
            }
        }
        return true;
    }
}
