// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: continues a load once the AdLoader's fetch has its AdResult.
package unnamed;

public final class LoadContinuation implements LoadCallback {
    public final DownloadManager manager;
    public final ChunkTable reference;
    public final LoadRequest request;
    public final Converter first;
    public final GameSession session;
    public final int kind;

    public LoadContinuation(DownloadManager manager, ChunkTable reference, LoadRequest request, Converter first,
                            GameSession session, int kind) {
        this.manager = manager;
        this.reference = reference;
        this.request = request;
        this.first = first;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object onSuccess(Object result) {
        return manager.handleResponse((AdResult) result, reference);
    }
}
