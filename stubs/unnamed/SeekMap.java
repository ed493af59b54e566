// Compile-time stand-in for a library type that the leftover SparseSeekMap implements.
package unnamed;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
