/*
 * Reacts to content-change notifications by queueing an IndexedTask on its own single-thread
 * executor. While changePending stays set, a burst of notifications queues at most one task.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final VolumeChangeCallback callback;
    public final ExecutorService executor;

    public VolumeObserver(Handler handler, Context context, VolumeChangeCallback callback) {
        super(handler);
        this.lastVolume = new AtomicReference((Float) (-1.0f));
        this.changePending = new AtomicBoolean(false);
        // One worker thread runs submitted tasks one at a time, in submission order.
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = handler;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.callback = callback;
    }

    @Override
    public final void onChange(boolean z) {
        // getAndSet makes the check and the set one atomic step: only the call that flips false to
        // true submits a task, and later calls return until the flag is cleared again.
        if (this.changePending.getAndSet(true)) {
            return;
        }
        IndexedTask task = new IndexedTask(4, this);
        ExecutorService executorService = this.executor;
        executorService.submit(task);
    }

    public final Context context;
    public final AtomicBoolean changePending;
    public final AtomicReference lastVolume;
    public final Handler handler;
}
