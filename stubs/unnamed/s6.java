// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: an AppCompat delegate.
package unnamed;

import android.view.Window;

public abstract class s6 {
    public Window l;

    /** Closes the action menu of this menu. */
    public abstract void r(so0 menu);
}
