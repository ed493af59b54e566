/*
 * Keeps one status record per tracked request, in insertion order, and reports the visible records
 * as a single string. startTracking seeds records with a placeholder status, and enqueue
 * overwrites a record with status 9 and registers a TrackCallback on the banner ad. markCompleted
 * moves an existing record to status 8 unless tracking is paused. Every public method is
 * synchronized on the tracker, so the shared map and timestamp change under one lock.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Tracks the load state of multiple {@link TrackedRequest} objects.
 */
public final class AdLoadTracker {

    public final Context context;
    public final Clock clock;
    public final boolean enabled;
    public final Executor executor;

    /**
     * Keys are TrackedRequest objects and values their TrackedItem; insertion order fixes the
     * order of the summary.
     */
    public final LinkedHashMap trackedItems = new LinkedHashMap();

    public long lastTimestamp;
    public boolean paused;
    public long lastSentTime;

    public final Config config;

    public AdLoadTracker(
            Context context,
            Clock clock,
            Executor executor,
            Config config) {
        this.context = context;
        this.clock = clock;
        this.enabled = (Boolean) SettingsRegistry.instance.flags.get(EngineFlags.LOAD_TRACKING);
        this.executor = executor;
        this.config = config;
    }


    public synchronized void startTracking(List list) {
        // Throws a NullPointerException at once when no context was supplied.
        context.getClass();
        lastTimestamp = SystemClock.elapsedRealtime();

        for (TrackedRequest trackedRequest : (List<TrackedRequest>) list) {
            String id = trackedRequest.name;
            if (!TextUtils.isEmpty(id)) {
                // Requests with a null or empty name are skipped; the Integer.MAX_VALUE status
                // marks a record that summarize leaves out until a later call replaces it.
                trackedItems.put(trackedRequest, new TrackedItem(id, trackedRequest.details, Integer.MAX_VALUE, 0L, null));
            }
        }
    }

    public synchronized void enqueue(AdRequest request, TrackedRequest trackedRequest, BannerAd bannerAd, ErrorListener netRequestRunnable) {
        AdResponse response = (AdResponse) request.result.response;
        context.getClass();
        long timeStampMs = SystemClock.elapsedRealtime();
        String id = trackedRequest.name;
        // Only a null name is rejected here, so an empty name still gets a record.
        if (id == null) {
            return;
        }
        trackedItems.put(trackedRequest, new TrackedItem(id, trackedRequest.details, 9, 0L, null));

        ScheduledWork job = new ScheduledWork(
                bannerAd,
                0,
                new TrackCallback(
                        this,
                        timeStampMs,
                        response,
                        trackedRequest,
                        id,
                        netRequestRunnable,
                        request));
        bannerAd.addListener(job, Schedulers.DEFAULT);
    }

    public synchronized void markCompleted(TrackedRequest trackedRequest) {
        TrackedItem item = (TrackedItem) trackedItems.get(trackedRequest);
        // Requests that were never seeded or enqueued have no record and are ignored, as are all
        // completions while paused.
        if (item == null || paused) {
            return;
        }
        item.status = 8;
    }

    public synchronized String summarize() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) trackedItems.entrySet()) {
            TrackedItem item = (TrackedItem) entry.getValue();
            if (item.status == Integer.MAX_VALUE) {
                continue;
            }
            arrayList.add(item.toString());
        }
        // Two visible records print as their toString values joined by an underscore.
        return TextUtils.join("_", arrayList);
    }
}
