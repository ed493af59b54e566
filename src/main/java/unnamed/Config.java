package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * The app's small UI helpers: a value or its default, a short message, and opening a link. The
 * instance and the comment-header reader serve library leftovers.
 */
public final class Config {
    public static Config instance;

    private Config() {
    }

    /**
     * A null or blank value gives the fallback.
     */
    public static String orDefault(String value, String fallback) {
        return value == null || value.trim().isEmpty() ? fallback : value;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the link in whatever app handles it; a blank link or none that handles it is ignored.
     */
    public static void openUrl(Context context, String url) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads a Vorbis-style comment header (little-endian lengths: vendor, count, then each
     * comment) from the input's position.
     */
    public static CommentHeader readCommentHeader(ExtractorInput input, boolean hasFramingBit, boolean quiet) {
        int vendorLength = readIntLe(input);
        String vendor = readUtf8(input, vendorLength);
        int count = readIntLe(input);
        String[] comments = new String[count];
        for (int i = 0; i < count; i++) {
            comments[i] = readUtf8(input, readIntLe(input));
        }
        if (hasFramingBit) {
            input.skipBytes(1);
        }
        return new CommentHeader(vendor, comments);
    }

    private static int readIntLe(ExtractorInput input) {
        byte[] b = new byte[4];
        input.readBytes(b, 0, 4);
        return (b[0] & 255) | (b[1] & 255) << 8 | (b[2] & 255) << 16 | (b[3] & 255) << 24;
    }

    private static String readUtf8(ExtractorInput input, int length) {
        byte[] b = new byte[length];
        input.readBytes(b, 0, length);
        return new String(b, java.nio.charset.StandardCharsets.UTF_8);
    }

    public static final class CommentHeader {
        public final String vendor;
        public final Object comments;

        CommentHeader(String vendor, String[] comments) {
            this.vendor = vendor;
            this.comments = comments;
        }
    }
}
