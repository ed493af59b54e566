// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: an ID3 tag header.
package unnamed;

public final class Id3Header {
    public final int a;
    public final boolean b;
    public final int c;

    public Id3Header(int majorVersion, boolean unsynchronized, int framesSize) {
        a = majorVersion;
        b = unsynchronized;
        c = framesSize;
    }
}
