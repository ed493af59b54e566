// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a reader of caption data.
package unnamed;

public class b32 {
    public TrackOutput[] I;
}
