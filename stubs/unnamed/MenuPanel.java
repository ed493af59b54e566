// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a menu panel's state.
package unnamed;

public class MenuPanel {
    public int a;
    public so0 h;
}
