// Compile-time stand-in for a library type that the leftover FontRequest uses.
package unnamed;

public abstract class DropBoxReporter {
    public final int kind;

    public DropBoxReporter(int kind) {
        this.kind = kind;
    }
}
