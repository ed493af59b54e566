// Compile-time stand-in for a library type that the leftover Route, UnsafeAtomicSupport and VideoRenderer use.
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    /** Throws the NullPointerException for a required argument that is null. */
    public static void throwNpe(String message) {
        throw new NullPointerException(message);
    }

    /** Throws for a state that should never be reached. */
    public static void fail() {
        throw new IllegalStateException();
    }

    /** Throws for a failure the caller cannot recover from. */
    public static void fail(Throwable cause) {
        throw new RuntimeException(cause);
    }

    /** Logs an error about a request the caller then drops (used by PlanPurchaseHandler). */
    public static void error(String message) {
        android.util.Log.e("Assertions", message);
    }

    /** Logs a warning about a misuse the caller survives. */
    public static void warn(String message) {
        android.util.Log.w("Assertions", message);
    }
}
