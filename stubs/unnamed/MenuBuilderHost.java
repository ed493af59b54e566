// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: an AppCompat delegate that hosts menu panels.
package unnamed;

import android.view.Window;

public abstract class MenuBuilderHost {
    public boolean E;
    public Window l;
    public boolean P;
    public MenuPanel[] K;

    /** Reports the menu of a panel as closed. */
    public abstract void q(int featureId, MenuPanel panel, so0 menu);

    /** Closes a panel. */
    public abstract void s(MenuPanel panel, boolean doCallback);
}
