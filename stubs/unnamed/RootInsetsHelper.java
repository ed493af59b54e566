// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class RootInsetsHelper {
    private RootInsetsHelper() {
    }

    /** The insets dispatched to the view's hierarchy, or null when not attached or before API 23. */
    public static WindowInsetsData getRootInsets(View view) {
        if (Build.VERSION.SDK_INT < 23) {
            return null;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new WindowInsetsData(insets);
    }
}
