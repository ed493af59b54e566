// Compile-time stand-in for a library type that the leftover WorkTimeoutRunnable uses: the work scheduler's logger.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
