// Compile-time stand-in for a library type that the leftover VideoRenderer uses: where frames go and who hears about them.
package unnamed;

import android.media.MediaFormat;
import android.view.Surface;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public final class RendererContext {
    /** Runs the listener's calls. */
    public Executor executor;
    /** Frames waiting to be released or dropped, oldest first. */
    public final Queue pending = new ArrayDeque();
    public Surface surface;
    public FrameSink frameSink;
    public Listener listener;

    public interface FrameSink {
        void onFrame(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat);
    }

    public interface Listener {
        void onFirstFrameRendered();

        void onFrameDropped();

        void onVideoSizeChanged(VideoSize videoSize);
    }
}
