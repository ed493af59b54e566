// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: a load waiting for its fetch.
package unnamed;

import java.util.concurrent.Executor;

public final class LoadRequest {
    public final Converter first;
    public final ChunkTable reference;
    public final GameMeta meta;
    public final String name;
    public final Executor executor;
    public final Object options;
    public final Object extra;

    public LoadRequest(Converter first, ChunkTable reference, GameMeta meta, String name, Executor executor,
                       Object options, Object extra) {
        this.first = first;
        this.reference = reference;
        this.meta = meta;
        this.name = name;
        this.executor = executor;
        this.options = options;
        this.extra = extra;
    }
}
