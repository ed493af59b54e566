// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a pooled item.
package unnamed;

public class h80 {
    public Object b;
    public Object c;
}
