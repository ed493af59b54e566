// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a coroutine that takes values.
package unnamed;

public abstract class p {
    public abstract void y1(Object value);
}
