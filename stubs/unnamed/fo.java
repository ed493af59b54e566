// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a function.
package unnamed;

public interface fo {
    Object d(Object value);
}
