// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

public final class h85 {
    /** The marker of no value. */
    public static final al4 b = new al4();
}
