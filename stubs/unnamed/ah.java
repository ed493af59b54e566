// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a continuation.
package unnamed;

public interface ah {
    void resumeWith(Object result);
}
