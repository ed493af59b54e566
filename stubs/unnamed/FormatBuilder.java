// Compile-time stand-in for a library type that the leftover VideoRenderer uses: builds a Format.
package unnamed;

public final class FormatBuilder {
    public int width = -1;
    public int height = -1;
    public String sampleMimeType;

    public FormatBuilder setSampleMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
        return this;
    }
}
