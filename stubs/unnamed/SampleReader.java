// Compile-time stand-in for a library type that the leftover VideoRenderer uses: decides when each frame is released.
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class SampleReader {
    /** 0-2: the first frame is not rendered yet (2: after a stream change); 3: it is. */
    public int state;
    public final Clock monitor = DefaultClock.getInstance();
    /** When a frame was last released, elapsed realtime in microseconds. */
    public long lastUpdate = -9223372036854775807L;

    /** Lowers the first-frame state to mode (a new stream makes its first frame render at once). */
    public void setMode(int mode) {
        state = Math.min(state, mode);
    }

    /**
     * What to do with the frame at presentationTimeUs: 0 release it now, 1 release it at
     * info.releaseTimeNs, 2 drop it (too late), 3 skip it (decode only), 5 try again later (too early).
     */
    public int read(long presentationTimeUs, long positionUs, long elapsedRealtimeUs, long streamStartPositionUs,
            boolean isDecodeOnly, boolean isLastFrame, BufferInfo info) {
        info.timeUs = -9223372036854775807L;
        info.releaseTimeNs = -9223372036854775807L;
        if (isDecodeOnly && !isLastFrame) {
            return 3;
        }
        if (state != 3) {
            return 0;
        }
        long elapsedSinceUs = monitor.elapsedRealtime() * 1000 - elapsedRealtimeUs;
        long earlyUs = presentationTimeUs - positionUs - elapsedSinceUs;
        info.timeUs = earlyUs;
        if (earlyUs < -30000) {
            return 2;
        }
        if (earlyUs > 50000) {
            return 5;
        }
        info.releaseTimeNs = System.nanoTime() + earlyUs * 1000;
        return 1;
    }
}
