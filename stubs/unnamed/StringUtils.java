// Compile-time stand-in for a library type that the leftover CoroutineContinuation uses.
package unnamed;

public final class StringUtils {
    /**
     * Re-entry of the suspended run after its continuation was resumed: the value is the result the
     * continuation was resumed with.
     */
    public static Object runSuspend(Object source, Object state, boolean flag, CoroutineContinuation continuation) {
        return continuation.client;
    }

    /** Lower-cases text the same way on every device locale. */
    public static String toLowerInvariant(String text) {
        return text == null ? null : text.toLowerCase(java.util.Locale.US);
    }
}
