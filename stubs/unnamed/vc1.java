// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a fragment.
package unnamed;

public class vc1 {
}
