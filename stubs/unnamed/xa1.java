// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a state value.
package unnamed;

public class xa1 {
    public int a;
}
