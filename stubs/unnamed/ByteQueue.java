// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

public final class ByteQueue {
    public final int kind;

    public ByteQueue(int kind) {
        this.kind = kind;
    }
}
