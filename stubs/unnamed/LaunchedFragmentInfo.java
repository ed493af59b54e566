// Compile-time stand-in for a library type that the leftover roles of DispatchHolder and TypedCallbackHolder use: a launched fragment's request.
package unnamed;

public class LaunchedFragmentInfo {
    /** The fragment's who. */
    public String a;
    /** The request code. */
    public int b;
}
