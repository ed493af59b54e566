// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

public interface cr {
}
