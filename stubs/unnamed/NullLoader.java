// Compile-time stand-in for a library type that the leftover roles of DispatchHolder and TypedCallbackHolder use: a loader that loads nothing.
package unnamed;

public final class NullLoader implements kq0 {
    public final Object factory;

    public NullLoader(Object factory) {
        this.factory = factory;
    }
}
