/*
 * Pairs an event payload with its wall-clock creation time in milliseconds, taken at construction.
 */
package unnamed;

import java.util.Objects;

public final class TimedEvent {
    public final long createdAtMillis;
    public final EventPayload payload;

    public TimedEvent(ResultCallback callback, EventPayload payload) {
        // A null callback throws NullPointerException before anything is recorded.
        Objects.requireNonNull(callback);
        AppGlobals.INSTANCE.config.getClass();
        createdAtMillis = System.currentTimeMillis();
        this.payload = payload;
    }
}
