/*
 * Immutable triple of a count, a timestamp and a flag; the constructor takes them in the order
 * count, timestamp, flag.
 */
package unnamed;

public final class TimestampedValue {
    public final int count;
    public final boolean flag;
    public final long timestamp;

    public TimestampedValue(int i, long j, boolean z) {
        this.timestamp = j;
        this.flag = z;
        this.count = i;
    }
}
