// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a launched fragment's request.
package unnamed;

public class k50 {
    public String a;
    public int b;
}
