// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a listener of updates and errors.
package unnamed;

public interface z11 {
    void n(Object value);

    void r(Throwable error);
}
