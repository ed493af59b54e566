// Compile-time stand-in for a library type that the leftover NamedThreadFactory uses.
package unnamed;

import android.util.Log;

public final class hs1 {
    private hs1() {
    }

    /** Capacity for a text of extra fixed characters, a part of the given length and the given text. */
    public static int m(int extra, int length, String text) {
        return extra + length + String.valueOf(text).length();
    }

    /** Logs a warning of the message and the value, built in the given builder. */
    public static void t(StringBuilder builder, String message, int value, String tag) {
        Log.w(tag, builder.append(message).append(value).toString());
    }
}
