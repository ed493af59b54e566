// Compile-time stand-in for a library type that the leftovers BaseExtractor, OpusExtractor, VideoRenderer and others use.
package unnamed;

public class ChunkTable {
    public final int kind;
    public final boolean flag;

    public ChunkTable(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** The track format read so far (OpusExtractor), or the output format (VideoRenderer). */
    public Object format;
    /** The renderer context it belongs to (VideoRenderer). */
    public Object renderer;
    /** The input a Converter reads (DownloadManager). */
    public Object input;
}
