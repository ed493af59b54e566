// Compile-time stand-in for a library type that the leftover AwaitCallContinuation uses.
package unnamed;

public abstract class ContinuationFrame implements ContinuationLink {
    public final ContinuationLink completion;

    public ContinuationFrame(ContinuationLink completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
