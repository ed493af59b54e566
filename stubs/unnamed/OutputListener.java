// Compile-time stand-in for a library type that the leftover VideoRenderer uses.
package unnamed;

public interface OutputListener {
    /** A frame is due: its timestamp and how early it is, in microseconds. */
    void onSample(long presentationTimeUs, long earlyUs);
}
