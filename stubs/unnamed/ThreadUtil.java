// Compile-time stand-in for a library type that the leftover FlagCache uses.
package unnamed;

import android.os.Looper;

public final class ThreadUtil {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
