/*
 * Fans lifecycle start, stop and destroy events out to registered LifecycleListener objects, and
 * remembers the current state so a late listener is told it at once. The no-argument constructor
 * keeps listeners in a weakly keyed set, so a listener nothing else references can drop out
 * without removeListener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleManager implements LifecycleSource {
    public final Object listeners;
    public boolean isDestroyed;
    public boolean isStarted;

    public LifecycleManager() {
        this.listeners = Collections.newSetFromMap(new WeakHashMap());
    }

    public void onDestroy() {
        this.isDestroyed = true;
        // Iterating a snapshot lets listeners add or remove themselves during the callback without
        // disturbing the loop.
        ArrayList items = CollectionUtils.snapshot((Set) this.listeners);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ((LifecycleListener) items.get(i)).onDestroy();
        }
    }

    public void onStart() {
        this.isStarted = true;
        ArrayList items = CollectionUtils.snapshot((Set) this.listeners);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ((LifecycleListener) items.get(i)).onStart();
        }
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        ((Set) this.listeners).remove(listener);
    }

    public void onStop() {
        this.isStarted = false;
        ArrayList items = CollectionUtils.snapshot((Set) this.listeners);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ((LifecycleListener) items.get(i)).onStop();
        }
    }

    @Override
    public void addListener(LifecycleListener listener) {
        ((Set) this.listeners).add(listener);
        // Destroyed wins over started: a listener added after onDestroy gets only onDestroy, even
        // while isStarted is still true.
        if (this.isDestroyed) {
            listener.onDestroy();
        } else if (this.isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public LifecycleManager(String str, boolean z, boolean z2) {
        this.isStarted = z;
        this.listeners = str;
        this.isDestroyed = z2;
    }
}
