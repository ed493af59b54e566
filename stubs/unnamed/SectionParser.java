// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: parses the sections of one PID.
package unnamed;

public class SectionParser {
    public final TableReader reader;

    public SectionParser(TableReader reader) {
        this.reader = reader;
    }
}
