// Compile-time stand-in for a library type that the leftover VideoRenderer uses: tells the renderer's listener what happened.
package unnamed;

public final class RenderTask implements Runnable {
    public final ChunkTable sink;
    /** 0: first frame rendered, 1: frame dropped, 2: video size changed. */
    public final int kind;
    public final VideoSize videoSize;

    public RenderTask(ChunkTable sink, int kind) {
        this.sink = sink;
        this.kind = kind;
        this.videoSize = null;
    }

    public RenderTask(ChunkTable sink, VideoSize videoSize) {
        this.sink = sink;
        this.kind = 2;
        this.videoSize = videoSize;
    }

    @Override
    public void run() {
        RendererContext.Listener listener = ((RendererContext) sink.renderer).listener;
        if (listener == null) {
            return;
        }
        switch (kind) {
            case 0:
                listener.onFirstFrameRendered();
                return;
            case 1:
                listener.onFrameDropped();
                return;
            default:
                listener.onVideoSizeChanged(videoSize);
        }
    }
}
