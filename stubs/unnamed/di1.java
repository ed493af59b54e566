// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

public final class di1 {
    public static xa1 b;
}
