// Compile-time stand-in for a library type that the leftovers OpusExtractor and TypedCallbackHolder use: the metadata entries of a track.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaMetadata {
    public final List entries;

    public MediaMetadata(List entries) {
        this.entries = Collections.unmodifiableList(new ArrayList(entries));
    }

    /** This metadata's entries followed by the other's; this when other is null. */
    public MediaMetadata mergeWith(MediaMetadata other) {
        if (other == null) {
            return this;
        }
        ArrayList merged = new ArrayList(entries);
        merged.addAll(other.entries);
        return new MediaMetadata(merged);
    }
}
