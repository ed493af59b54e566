/*
 * Tracks how regularly timestamps arrive: the first two samples fix a baseline interval, and each
 * later interval is compared with it. Close intervals are summed and counted; others mark a slot
 * in a 15-slot ring. isStable needs more than 15 samples and no marked slot.
 */
package unnamed;

import java.util.Arrays;

public final class JitterEstimator {
    private static final long MAX_DEVIATION = 1_000_000;
    public long baseline;
    public int outlierCount;
    public long sumDeltas;
    public long firstTimestamp;
    public long acceptedCount;

    public final boolean[] outlierWindow = new boolean[15];
    public long lastTimestamp;
    public long sampleCount;

    /**
     * Leaves baseline and firstTimestamp alone; zeroing sampleCount makes the next two samples
     * recompute them.
     */
    public final void reset() {
        sumDeltas = 0;
        outlierCount = 0;
        sampleCount = 0;
        acceptedCount = 0;
        Arrays.fill(this.outlierWindow, false);
    }

    public final boolean isStable() {
        return this.sampleCount > 15 && outlierCount == 0;
    }

    public final void addSample(long timestamp) {
        if (this.sampleCount == 0) {
            this.firstTimestamp = timestamp;
        } else if (this.sampleCount == 1) {
            baseline = timestamp - this.firstTimestamp;
            sumDeltas = baseline;
            acceptedCount = 1;
        } else {
            long delta = timestamp - this.lastTimestamp;
            long deviation = delta - this.baseline;
            // Example: baseline 100, previous 200, new 1,000,301 gives deviation 1,000,001, which
            // marks this slot; a later in-range interval on the same slot clears it.
            int slot = (int) (this.sampleCount % 15);
            // Intervals that stray too far from the baseline are flagged in a rolling window of 15 slots.
            if (Math.abs(deviation) > MAX_DEVIATION) {
                if (!this.outlierWindow[slot]) {
                    this.outlierWindow[slot] = true;
                    this.outlierCount++;
                }
            } else {
                this.acceptedCount++;
                this.sumDeltas += delta;
                if (this.outlierWindow[slot]) {
                    this.outlierWindow[slot] = false;
                    this.outlierCount--;
                }
            }
        }
        ++this.sampleCount;
        this.lastTimestamp = timestamp;
    }
}
