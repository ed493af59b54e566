// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: an ID3 frame.
package unnamed;

public class h12 {
    public final String id;
    public final byte[] data;

    public h12(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
