// Compile-time stand-in for a library type that the leftover ResumableTask uses: the key of a job in a coroutine context.
package unnamed;

public final class ha0 {
    public static final ha0 e = new ha0();

    private ha0() {
    }
}
