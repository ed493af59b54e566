// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask and DispatchHolder use: holds a context.
package unnamed;

public class ContextHolder {
    public Object value;
}
