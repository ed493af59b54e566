// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: window insets.
package unnamed;

public abstract class lo1 {
    public jo1 a;

    /** The top system window inset. */
    public abstract int d();
}
