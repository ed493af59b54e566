// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

public class ResourceLoader implements kq0 {
    public final int kind;
    public final Object source;

    public ResourceLoader(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
