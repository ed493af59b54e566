// Compile-time stand-in for a library type that the leftover VideoRenderer uses: the format of output frames.
package unnamed;

public final class Format {
    public final int width;
    public final int height;
    public final String sampleMimeType;

    public Format(FormatBuilder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.sampleMimeType = builder.sampleMimeType;
    }
}
