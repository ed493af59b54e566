// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: an activity result callback.
package unnamed;

public interface d3 {
    void f(Object result);
}
