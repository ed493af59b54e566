// Compile-time stand-in for a library type that the leftover VolumeObserver uses.
package unnamed;

public interface VolumeChangeCallback {
    /** The media volume changed; volume is its share of the maximum, 0 to 1. */
    void onVolumeChanged(float volume);
}
