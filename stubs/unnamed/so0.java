// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a menu builder.
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class so0 extends MenuBuilder {
    public so0(Context context) {
        super(context);
    }

    /** The root menu: this menu, or the parent of a sub-menu. */
    public so0 k() {
        return (so0) getRootMenu();
    }
}
