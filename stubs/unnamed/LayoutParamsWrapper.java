// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a child's layout params with its decoration insets.
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

public class LayoutParamsWrapper extends ViewGroup.MarginLayoutParams {
    /** The decoration insets. */
    public final Rect b = new Rect();

    public LayoutParamsWrapper(int width, int height) {
        super(width, height);
    }
}
