// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void logThrowable(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
