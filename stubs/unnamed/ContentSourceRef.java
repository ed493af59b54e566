// Compile-time stand-in for a library type that the leftover roles of DispatchHolder and TypedCallbackHolder use.
package unnamed;

public interface ContentSourceRef {
}
