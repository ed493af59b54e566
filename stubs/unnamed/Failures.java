// Compile-time stand-in for a library type that the leftover NullStream uses.
package unnamed;

public final class Failures {
    private Failures() {
    }

    /** Reports a state the caller cannot continue from. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
