// Compile-time stand-in for a library type that the leftover ConnectionPool uses.
package unnamed;

import android.util.Log;

public final class AppLog {
    /** Logs that a state the caller does not expect was reached. */
    public static void log() {
        Log.w("AppLog", "Unexpected state", new IllegalStateException());
    }
}
