// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a factory of model loaders.
package unnamed;

public interface l71 {
    kq0 b(Class modelClass, Class dataClass);
}
