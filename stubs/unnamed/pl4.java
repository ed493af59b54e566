// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

public final class pl4 {
    public final String message;
    public final int kind;

    public pl4(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
