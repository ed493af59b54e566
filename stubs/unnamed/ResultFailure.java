// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a failed result.
package unnamed;

public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
