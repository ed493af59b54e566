// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

public final class rb4 implements qg4 {
    public final int kind;

    public rb4(int kind) {
        this.kind = kind;
    }
}
