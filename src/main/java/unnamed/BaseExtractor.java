/*
 * Abstract base state for a chunk-reading extractor whose subclasses supply sniffHeader and
 * readChunk. reset(true) restarts with a fresh ChunkTable, start position 0 and state 0, while
 * reset(false) keeps the table and moves to state 1. Both clear the pending seek fields.
 */
package unnamed;

public abstract class BaseExtractor {
    public TrackOutput output;
    public ExtractorOutput trackOutput;
    public final ChunkBuffer buffer = new ChunkBuffer();
    public ChunkTable chunkTable = new ChunkTable(15, false);
    public Seeker seeker;
    public long startPosition;
    public int sampleIndex;
    public long sampleTimeUs;
    public long pendingSeekPosition;
    public long pendingSeekStart;
    public boolean released;
    public boolean seekPending;
    public int state;


    public abstract long sniffHeader(ExtractorInput input);

    public void setPendingSeek(long seekingTimeUs) {
        this.pendingSeekPosition = seekingTimeUs;
    }

    public abstract boolean readChunk(ExtractorInput extractorInput, long position, ChunkTable chunkTable) throws ParserException;

    public void reset(boolean full) {
        if (full) {
            this.chunkTable = new ChunkTable(15, false);
            this.startPosition = 0;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.pendingSeekStart = -1;
        this.pendingSeekPosition = 0;
    }
}
