// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public static final Handler l = new Handler(Looper.getMainLooper());
}
