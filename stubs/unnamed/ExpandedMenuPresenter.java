// Compile-time stand-in for a library type that the leftover SwitchingClickListener uses: keeps the menu item whose action view is expanded.
package unnamed;

public class ExpandedMenuPresenter {
    public MenuItemEntry currentExpandedItem;
}
