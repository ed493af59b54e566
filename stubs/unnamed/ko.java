// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a coordinator layout child's layout params.
package unnamed;

import android.view.ViewGroup;

public class ko extends ViewGroup.MarginLayoutParams {
    /** The child's behavior. */
    public Object a;

    public ko(int width, int height) {
        super(width, height);
    }
}
