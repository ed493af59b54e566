// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

public final class bq2 {
    public final int kind;
    public final Object value;

    public bq2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
