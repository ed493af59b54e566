// Compile-time stand-in for a library type that the leftover VideoRenderer uses: when a frame is released.
package unnamed;

public final class BufferInfo {
    /** How early the frame is against the playback position, in microseconds. */
    public long timeUs = -9223372036854775807L;
    /** The system time (System.nanoTime) to release the frame at. */
    public long releaseTimeNs = -9223372036854775807L;
}
