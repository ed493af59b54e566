// Compile-time stand-in for a library type that PlanPurchaseHandler's purchase-request checks use.
package unnamed;

public final class Logger {
    private Logger() {
    }

    /** Logs a request the caller then drops. */
    public static void error(String message) {
        android.util.Log.e("Logger", message);
    }
}
