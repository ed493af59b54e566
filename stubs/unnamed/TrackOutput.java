// Compile-time stand-in for a library type that the leftover BaseExtractor uses.
package unnamed;

public interface TrackOutput {
    /** Takes length bytes of sample data from the buffer. */
    void sampleData(ParsableByteArray data, int length);

    /** Ends a sample of size bytes at the time, offset bytes before the end of the data given. */
    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
