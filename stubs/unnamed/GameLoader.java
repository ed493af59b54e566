// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: an ad loader that keeps the session it loaded.
package unnamed;

public interface GameLoader {
    /** The session of the last load, or null before one. */
    Object getLoadedAd();

    ResultWrapper loadAd(ChunkTable reference, Converter first);
}
