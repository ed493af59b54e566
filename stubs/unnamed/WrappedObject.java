// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: wraps an object to hand it across.
package unnamed;

public class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
