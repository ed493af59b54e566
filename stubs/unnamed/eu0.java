// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a remote call.
package unnamed;

public interface eu0 {
    void accept(Object client, Object completionSource);
}
