// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: an ID3 tag header.
package unnamed;

public final class ke3 {
    public final int a;
    public final boolean b;
    public final int c;

    public ke3(int majorVersion, boolean unsynchronized, int framesSize) {
        a = majorVersion;
        b = unsynchronized;
        c = framesSize;
    }
}
