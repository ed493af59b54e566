// Compile-time stand-in for a library type that the leftover SwitchingClickListener uses: a view of one navigation item.
package unnamed;

public interface NavItemView {
    MenuItemEntry getItemData();
}
