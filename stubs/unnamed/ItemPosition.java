// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

public class ItemPosition {
    public int left;
    public int top;
}
