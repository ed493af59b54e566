// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a consumer of caption data.
package unnamed;

public interface on1 {
    void j(long timestamp, yq3 buffer);
}
