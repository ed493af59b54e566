// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

import android.util.Log;

public final class jd2 {
    private jd2() {
    }

    public static void s(String tag, String message) {
        Log.w(tag, message);
    }
}
