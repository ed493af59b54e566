// Compile-time stand-in for a library type that the leftover WorkTimeoutRunnable uses: the work scheduler's logger.
package unnamed;

import android.util.Log;

public class Logger3 {
    private static final Logger3 INSTANCE = new Logger3();

    public static Logger3 get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
