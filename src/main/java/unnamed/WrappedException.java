/*
 * Checked exception that carries a message and the underlying cause.
 */
package unnamed;

public final class WrappedException extends Exception {
    public WrappedException(String str, Throwable cause) {
        super(str, cause);
    }
}
