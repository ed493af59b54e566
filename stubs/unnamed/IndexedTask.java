// Compile-time stand-in for a library type that the leftover VolumeObserver uses: the task that kind picks.
package unnamed;

import android.media.AudioManager;

public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 4) {
            throw new IllegalStateException("No task of kind " + kind);
        }
        // Kind 4: read the media volume for a VolumeObserver and report it on its handler when it
        // changed; then accept the next change notice.
        VolumeObserver observer = (VolumeObserver) target;
        try {
            AudioManager audioManager = observer.audioManager;
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = max > 0 ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max : 0f;
            Float last = (Float) observer.lastVolume.getAndSet(volume);
            if (last == null || last != volume) {
                observer.handler.post(() -> observer.callback.onVolumeChanged(volume));
            }
        } finally {
            observer.changePending.set(false);
        }
    }
}
