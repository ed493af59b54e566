// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: the accessibility node provider of API 26 and later.
package unnamed;

public class l1 extends k1 {
    public l1(TypedCallbackHolder compat) {
        super(compat);
    }
}
