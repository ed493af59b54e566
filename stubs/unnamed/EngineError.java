// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

public class EngineError extends Exception {
    public EngineError(String message) {
        super(message);
    }
}
