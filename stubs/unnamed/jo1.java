// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a window insets implementation.
package unnamed;

public interface jo1 {
    /** Whether the insets are consumed. */
    boolean m();
}
