// Compile-time stand-in for a library type that the leftovers ServiceWrapper and OpusExtractor use.
package unnamed;

import java.util.List;

public final class TrackFormat {
    public final String sampleMimeType;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;
    public final String containerMimeType;
    public final int channelCount;
    public final int sampleRate;
    public final MediaMetadata metadata;

    public TrackFormat(TrackFormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.language = builder.language;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.initializationData = builder.initializationData;
        this.containerMimeType = builder.containerMimeType;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.metadata = builder.metadata;
    }
}
