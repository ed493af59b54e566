// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: the ads SDK's log.
package unnamed;

import android.util.Log;

import java.util.Arrays;

public final class AppLog2 {
    private AppLog2() {
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    /** Drops the stack frames down to the last one of the named class, and returns the throwable. */
    public static <T extends Throwable> T r(T throwable, String className) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (className.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }
}
