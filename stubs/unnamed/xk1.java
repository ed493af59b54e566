// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

import android.view.View;

public final class xk1 {
    public static boolean b(View view) {
        return view.getFitsSystemWindows();
    }
}
