// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a reader of a stream's table sections.
package unnamed;

public interface SectionReader {
    void handleEvent(TimeAdjuster timeAdjuster, ExtractorOutput output, TrackIdSource idSource);

    void parsePackets(ParsableByteArray packet);
}
