// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a menu presenter's callback.
package unnamed;

public interface MenuStateCallback {
    boolean onMenuItemOpen(so0 menu);

    void refreshMenuItem(so0 menu, boolean z);
}
