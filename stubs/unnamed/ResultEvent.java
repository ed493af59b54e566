// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.os.Bundle;

public final class ResultEvent {
    private final Bundle data;

    public ResultEvent(Bundle data) {
        this.data = data;
    }

    /** A copy of the event's data, to send across a process boundary. */
    public Bundle toRemote() {
        return new Bundle(data);
    }
}
