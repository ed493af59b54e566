// Compile-time stand-in for a library type that the leftover ResumableTask uses: an error of the coroutines machinery itself.
package unnamed;

public final class gp extends Error {
    public gp(String message, Throwable cause) {
        super(message, cause);
    }
}
