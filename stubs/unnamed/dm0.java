// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a menu presenter's callback.
package unnamed;

public interface dm0 {
    void b(so0 menu, boolean allMenusAreClosing);

    boolean x(so0 menu);
}
