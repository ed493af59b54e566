// Compile-time stand-in for a library type that the leftover AdLoadTracker uses.
package unnamed;

import android.os.SystemClock;

/** Records the load time of a tracked request when its ad load finishes. */
public final class TrackCallback {
    public final AdLoadTracker tracker;
    public final long startMs;
    public final AdResponse response;
    public final TrackedRequest trackedRequest;
    public final String id;
    public final ErrorListener errorListener;
    public final AdRequest request;

    public TrackCallback(AdLoadTracker tracker, long startMs, AdResponse response, TrackedRequest trackedRequest, String id, ErrorListener errorListener, AdRequest request) {
        this.tracker = tracker;
        this.startMs = startMs;
        this.response = response;
        this.trackedRequest = trackedRequest;
        this.id = id;
        this.errorListener = errorListener;
        this.request = request;
    }

    /** Status 0: loaded. */
    public void onSuccess(Object result) {
        long latencyMs = SystemClock.elapsedRealtime() - startMs;
        synchronized (tracker) {
            tracker.trackedItems.put(trackedRequest, new TrackedItem(id, trackedRequest.details, 0, latencyMs, null));
        }
    }
}
