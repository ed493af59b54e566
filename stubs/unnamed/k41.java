// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

public final class k41 {
    public final int a;
    public final int b;
    public final int c;
    public final boolean d;
    public final boolean e;

    public k41(int a, int b, int c, boolean d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
