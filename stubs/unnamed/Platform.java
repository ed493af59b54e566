// Compile-time stand-in for a library type that the leftover ConnectionPool uses.
package unnamed;

import android.util.Log;

public class Platform {
    public static final Platform instance = new Platform();

    /** Logs a warning, with the stack trace where the leaked resource was taken when there is one. */
    public void logWarning(String message, Object stackTrace) {
        Log.w("OkHttp", message, stackTrace instanceof Throwable ? (Throwable) stackTrace : null);
    }
}
