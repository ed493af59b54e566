// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a menu panel's state.
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuPanel {
    public int a;
    public MenuBuilder h;
}
