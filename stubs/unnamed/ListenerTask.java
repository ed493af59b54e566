// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

public final class ListenerTask {
    public final int kind;
    public final Object target;

    public ListenerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
