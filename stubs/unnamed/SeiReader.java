// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a reader of SEI caption data and its track outputs.
package unnamed;

public class SeiReader {
    public TrackOutput[] outputs;
}
