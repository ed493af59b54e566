// Compile-time stand-in for a library type that the leftover ResumableTask uses: a failed result.
package unnamed;

public final class c41 {
    public final Throwable exception;

    public c41(Throwable exception) {
        this.exception = exception;
    }
}
