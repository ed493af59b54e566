// Compile-time stand-in for a library type that the leftovers ServiceWrapper and OpusExtractor use.
package unnamed;

import java.util.List;

public final class TrackFormatBuilder {
    public String sampleMimeType;
    public String language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;
    public String containerMimeType;
    public int channelCount;
    public int sampleRate;
    public MediaMetadata metadata;

    public TrackFormatBuilder() {
    }

    public TrackFormatBuilder setMimeType(String mimeType) {
        this.sampleMimeType = mimeType;
        return this;
    }

    /** A builder holding every value of the given format. */
    public TrackFormatBuilder(TrackFormat format) {
        this.sampleMimeType = format.sampleMimeType;
        this.language = format.language;
        this.accessibilityChannel = format.accessibilityChannel;
        this.initializationData = format.initializationData;
        this.containerMimeType = format.containerMimeType;
        this.channelCount = format.channelCount;
        this.sampleRate = format.sampleRate;
        this.metadata = format.metadata;
    }

    public TrackFormatBuilder setSampleMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
        return this;
    }

    public TrackFormatBuilder setContainerMimeType(String containerMimeType) {
        this.containerMimeType = containerMimeType;
        return this;
    }
}
