// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a coordinator layout that keeps its last window insets.
package unnamed;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

public class InsetsLayout extends CoordinatorLayout {
    /** The last window insets. */
    public WindowInsetsCompat n;
    /** Whether the layout draws a background behind the insets. */
    public boolean o;

    public InsetsLayout(Context context) {
        super(context);
    }
}
