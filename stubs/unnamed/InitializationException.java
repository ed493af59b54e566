// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a failed adapter initialization.
package unnamed;

public class InitializationException extends Exception {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
