// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: an ID3 frame.
package unnamed;

public class Id3Frame {
    public final String id;
    public final byte[] data;

    public Id3Frame(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
