// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

import android.util.Log;

public final class ha {
    private ha() {
    }

    public static void r(String message) {
        Log.w("ha", message);
    }
}
