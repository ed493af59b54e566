// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

public final class RetryPolicy {
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }
}
