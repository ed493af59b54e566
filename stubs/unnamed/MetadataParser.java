// Compile-time stand-in for a library type that the leftover OpusExtractor uses: reads Vorbis comments.
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public final class MetadataParser {
    private MetadataParser() {
    }

    /**
     * Each "KEY=value" comment becomes a key-value entry; a comment without '=' is skipped. Null when
     * no entry is left.
     */
    public static MediaMetadata parse(List comments) {
        ArrayList entries = new ArrayList();
        for (Object comment : comments) {
            String text = (String) comment;
            int separator = text.indexOf('=');
            if (separator == -1) {
                continue;
            }
            entries.add(new AbstractMap.SimpleImmutableEntry<>(text.substring(0, separator), text.substring(separator + 1)));
        }
        return entries.isEmpty() ? null : new MediaMetadata(entries);
    }
}
