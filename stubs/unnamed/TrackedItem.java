// Compile-time stand-in for a library type that the leftover AdLoadTracker uses.
package unnamed;

public final class TrackedItem {
    public final String id;
    public final String details;
    public int status;
    public final long latencyMs;
    public final Throwable error;

    public TrackedItem(String id, String details, int status, long latencyMs, Throwable error) {
        this.id = id;
        this.details = details;
        this.status = status;
        this.latencyMs = latencyMs;
        this.error = error;
    }

    @Override
    public String toString() {
        return id + "." + status + "." + latencyMs;
    }
}
