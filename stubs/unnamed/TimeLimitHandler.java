// Compile-time stand-in for a library type that the leftover WorkTimeoutRunnable uses: told when a work's time limit is exceeded.
package unnamed;

public interface TimeLimitHandler {
    String TAG = "WM-WorkTimer";

    void stopWork();
}
