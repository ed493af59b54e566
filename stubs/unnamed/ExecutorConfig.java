// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

public final class ExecutorConfig {
    public final int kind;

    public ExecutorConfig(int kind) {
        this.kind = kind;
    }
}
