// Compile-time stand-in for a library type that the leftover NamedThreadFactory uses: a runnable that runs the one it wraps.
package unnamed;

public final class r2 implements Runnable {
    public final int kind;
    public final Runnable runnable;

    public r2(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
