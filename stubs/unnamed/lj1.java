// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a loader that loads nothing.
package unnamed;

public final class lj1 implements kq0 {
    public final Object factory;

    public lj1(Object factory) {
        this.factory = factory;
    }
}
