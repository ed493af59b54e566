// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a failure inside a mediation adapter.
package unnamed;

public class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
