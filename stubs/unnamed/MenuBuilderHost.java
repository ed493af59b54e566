// Compile-time stand-in for a library type that the leftover roles of DispatchHolder and TypedCallbackHolder use: an AppCompat delegate that hosts menu panels.
package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class MenuBuilderHost {
    public boolean E;
    public Window l;
    public boolean P;
    public MenuPanel[] K;

    /** Reports the menu of a panel as closed. */
    public abstract void q(int featureId, MenuPanel panel, MenuBuilder menu);

    /** Closes a panel. */
    public abstract void s(MenuPanel panel, boolean doCallback);

    /** Closes the action menu of this menu. */
    public abstract void checkCloseActionMenu(MenuBuilder menu);
}
