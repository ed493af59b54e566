// Compile-time stand-in for a library type that the leftover SwitchingClickListener uses: an item of a menu.
package unnamed;

import android.view.MenuItem;

public interface MenuItemEntry extends MenuItem {
}
