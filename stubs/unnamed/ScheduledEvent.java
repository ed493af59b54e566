// Compile-time stand-in for a library type that the leftover EventRetryTask uses.
package unnamed;

/** When the next call for a priority is due. */
public final class ScheduledEvent {
    public final long fireAtMillis;
    public final EventPriority priority;

    public ScheduledEvent(long fireAtMillis, EventPriority priority) {
        this.fireAtMillis = fireAtMillis;
        this.priority = priority;
    }
}
