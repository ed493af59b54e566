// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a model loader factory.
package unnamed;

public interface kp0 {
    kq0 S(l71 factory);
}
