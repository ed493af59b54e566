// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: the step that loads an ad for a session.
package unnamed;

public interface AdPipeline {
    /** first may be null when the session already carries its settings. */
    ResultWrapper load(ChunkTable reference, Converter first, GameSession session);
}
