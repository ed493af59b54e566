// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

public class InvocationError extends RuntimeException {
    public InvocationError() {
    }

    public InvocationError(String message) {
        super(message);
    }
}
