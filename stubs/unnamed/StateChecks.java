// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: state checks.
package unnamed;

public final class StateChecks {
    private StateChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
