/*
 * Parses a "Format:" header line into the column index of each known field, so later lines can be
 * read by position.
 */
package unnamed;

import android.text.TextUtils;

public final class SubtitleFormat {
    public final int end;
    public final int fieldCount;
    public final int layer;
    public final int start;
    public final int style;
    public final int text;

    public SubtitleFormat(int i, int i2, int i3, int i4, int i5, int i6) {
        this.layer = i;
        this.start = i2;
        this.end = i3;
        this.style = i4;
        this.text = i5;
        this.fieldCount = i6;
    }

    /**
     * Example: "Format: Layer, Start, End, Style, Text" gives layer 0, start 1, end 2, style 3,
     * text 4 and fieldCount 5; names are trimmed and matched case-insensitively, and a repeated
     * name keeps its last index.
     */
    public static SubtitleFormat parse(String str) {
        ArgumentChecks.checkArgument(str.startsWith("Format:"));
        // substring(7) drops exactly the seven characters of "Format:".
        String[] split = TextUtils.split(str.substring(7), ",");
        int i = -1;
        int i2 = -1;
        int i3 = -1;
        int i4 = -1;
        int i5 = -1;
        for (int i6 = 0; i6 < split.length; i6++) {
            String key = StringUtils.toLowerInvariant(split[i6].trim());
            switch (key) {
                case "start":
                    i2 = i6;
                    break;
                case "layer":
                    i5 = i6;
                    break;
                case "end":
                    i3 = i6;
                    break;
                case "style":
                    i = i6;
                    break;
                case "text":
                    i4 = i6;
                    break;
            }
        }
        // start, end and text columns are required
        if (i2 == -1 || i3 == -1 || i4 == -1) {
            return null;
        }
        // A missing layer or style column stays -1 in the result instead of causing null.
        return new SubtitleFormat(i5, i2, i3, i, i4, split.length);
    }
}
