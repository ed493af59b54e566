/*
 * Drains a queue of pending frame timestamps, asking the SampleReader how to handle each frame.
 * Results 0 and 1 release the frame to the sink and the renderer, 2 and 3 drop it, 4 skips it, and
 * any other result stops the loop with the frame still queued. Stream-id and video-size changes
 * are looked up by timestamp in two TimedQueues and applied as frames pass.
 */
package unnamed;

import android.os.SystemClock;

public final class VideoRenderer {
    public final ChunkTable clock;
    public final SampleReader sampleReader;
    public final OutputListener outputListener;
    public final BufferInfo bufferInfo;
    public final TimedQueue videoSizes;
    public final TimedQueue streamIds;
    public final LongArrayQueue timestampQueue;
    public long lastFrameTimeUs;
    public VideoSize videoSize;
    public long lastReleasedTimeUs;
    public long startTimeUs;
    public long lastStreamId;

    public VideoRenderer(ChunkTable clock, SampleReader sampleReader, OutputListener outputListener) {
        this.clock = clock;
        this.sampleReader = sampleReader;
        this.outputListener = outputListener;
        this.bufferInfo = new BufferInfo();
        this.videoSizes = new TimedQueue();
        this.streamIds = new TimedQueue();
        // Ring buffer of pending frame timestamps; its capacity is a power of two.
        LongArrayQueue queue = new LongArrayQueue();
        // 16 is already a power of two, so the rounding branch does not run; the capacity stays
        // 16, and mask 15 wraps indices into the array.
        int capacity = 16;
        if (Integer.bitCount(16) != 1) {
            int highestOneBit = Integer.highestOneBit(15);
            capacity = highestOneBit + highestOneBit;
        }
        queue.head = 0;
        queue.tail = -1;
        queue.size = 0;
        queue.elements = new long[capacity];
        queue.mask = capacity - 1;
        this.timestampQueue = queue;
        this.lastFrameTimeUs = -9223372036854775807L;
        this.videoSize = VideoSize.UNKNOWN;
        this.lastReleasedTimeUs = -9223372036854775807L;
        this.startTimeUs = -9223372036854775807L;
    }

    public final void render(long positionUs, long lengthUs) {
        ChunkTable clock = this.clock;
        RendererContext context = (RendererContext) clock.renderer;
        while (true) {
            LongArrayQueue queue = this.timestampQueue;
            int size = queue.size;
            if (size == 0) {
                return;
            }
            if (size == 0) {
                Assertions.fail();
                return;
            }
            long timestampUs = ((long[]) queue.elements)[queue.head];
            Long boxedStreamId = (Long) this.streamIds.get(timestampUs);
            // A changed stream id switches the reader to mode 2 before the read; with no entry for
            // this timestamp, the last seen id is reused.
            if (boxedStreamId != null && boxedStreamId.longValue() != this.lastStreamId) {
                this.lastStreamId = boxedStreamId.longValue();
                this.sampleReader.setMode(2);
            }
            long streamId = this.lastStreamId;
            SampleReader sampleReader = this.sampleReader;
            BufferInfo bufferInfo = this.bufferInfo;
            int result = sampleReader.read(timestampUs, positionUs, lengthUs, streamId, false, false, bufferInfo);
            // Every result except 4 and 5 reports the sample time to the listener.
            if (result != 5 && result != 4) {
                this.outputListener.onSample(timestampUs, bufferInfo.timeUs);
            }
            int notify = 1;
            if (result != 0 && result != 1) {
                if (result != 2 && result != 3) {
                    if (result != 4) {
                        return;
                    }
                    // Result 4 pops the timestamp without touching the pending frames.
                    this.lastReleasedTimeUs = timestampUs;
                    queue.pop();
                    continue;
                }
                // Results 2 and 3 pop the timestamp, post a render task and drop the head pending
                // frame, keeping the pending queue in step with the timestamp queue.
                this.lastReleasedTimeUs = timestampUs;
                queue.pop();
                RenderTask task = new RenderTask(clock, 1);
                context.executor.execute(task);
                ((PendingFrame) context.pending.remove()).drop();
                continue;
            }
            this.lastReleasedTimeUs = timestampUs;
            long releaseTimestamp = queue.pop();
            VideoSize newSize = (VideoSize) this.videoSizes.get(releaseTimestamp);
            // A known size that differs from the current one replaces it, records a raw video
            // format of that width and height, and posts a task carrying the size.
            if (newSize != null && !newSize.equals(VideoSize.UNKNOWN) && !newSize.equals(this.videoSize)) {
                this.videoSize = newSize;
                FormatBuilder builder = new FormatBuilder();
                builder.width = newSize.width;
                builder.height = newSize.height;
                builder.setSampleMimeType("video/raw");
                clock.format = new Format(builder);
                RenderTask task = new RenderTask(clock, newSize);
                context.executor.execute(task);
            }
            // Result 0 releases at the current monotonic time; result 1 uses the release time the
            // reader wrote into bufferInfo.
            long releaseTimeNs = result == 0 ? System.nanoTime() : bufferInfo.releaseTimeNs;
            int state = sampleReader.state;
            sampleReader.state = 3;
            sampleReader.monitor.getClass();
            sampleReader.lastUpdate = ArrayUtil.toStamp(SystemClock.elapsedRealtime());
            // A render task is posted only on the transition into reader state 3 and only when a
            // surface exists.
            if (state == 3) {
                notify = 0;
            }
            if (notify != 0 && context.surface != null) {
                RenderTask task = new RenderTask(clock, 0);
                context.executor.execute(task);
            }
            Format format = (Format) clock.format;
            // With no format recorded yet, an empty format is passed to the sink.
            if (format == null) {
                FormatBuilder builder = new FormatBuilder();
                format = new Format(builder);
            }
            context.frameSink.onFrame(releaseTimestamp, releaseTimeNs, format, null);
            // The head pending frame is released with the same release time given to the sink.
            PendingFrame frame = (PendingFrame) context.pending.remove();
            frame.renderer.releaseFrame(frame.bufferIndex, frame.renderTime, releaseTimeNs);
        }
    }
}
