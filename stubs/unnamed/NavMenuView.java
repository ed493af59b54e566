// Compile-time stand-in for a library type that the leftover SwitchingClickListener uses: a navigation bar's menu view.
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class NavMenuView {
    public MenuBuilder menu;
    public MenuPresenter presenter;
}
