// Compile-time stand-in for a library type that the leftover ResumableTask uses: the state of a coroutine that completed with an exception.
package unnamed;

public class bl {
    public final Throwable cause;

    public bl(Throwable cause) {
        this.cause = cause;
    }
}
