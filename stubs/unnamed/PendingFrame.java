// Compile-time stand-in for a library type that the leftover VideoRenderer uses: a decoded frame waiting to be released or dropped.
package unnamed;

public final class PendingFrame {
    public final Renderer renderer;
    public final int bufferIndex;
    public final long renderTime;

    public PendingFrame(Renderer renderer, int bufferIndex, long renderTime) {
        this.renderer = renderer;
        this.bufferIndex = bufferIndex;
        this.renderTime = renderTime;
    }

    public void drop() {
        renderer.dropFrame(bufferIndex, renderTime);
    }

    /** Owns the decoder output buffers. */
    public interface Renderer {
        void releaseFrame(int bufferIndex, long presentationTimeUs, long releaseTimeNs);

        void dropFrame(int bufferIndex, long presentationTimeUs);
    }
}
