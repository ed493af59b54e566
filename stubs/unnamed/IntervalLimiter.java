// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

public final class IntervalLimiter {
    public final int count;
    public final long intervalMillis;

    public IntervalLimiter(int count, long intervalMillis) {
        this.count = count;
        this.intervalMillis = intervalMillis;
    }
}
