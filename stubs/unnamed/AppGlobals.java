// Compile-time stand-in for a library type that the leftover TimedEvent uses: the ads SDK's process-wide singletons.
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppGlobals {
    public static final AppGlobals INSTANCE = new AppGlobals();

    /** The same singleton under the name DownloadManager's roles use. */
    public static final AppGlobals instance = INSTANCE;

    /** The clock events are stamped with. */
    public final Clock config = DefaultClock.getInstance();

    /** The SDK's threads (DownloadManager). */
    public final Threads threads = new Threads();

    /** Listeners waiting on the app's state (DownloadManager). */
    public final AppState appState = new AppState();

    public static final class Threads {
        private HandlerThread background;

        /** The looper of one background thread, started on first use. */
        public synchronized Looper getBackgroundLooper() {
            if (background == null) {
                background = new HandlerThread("AdsBackground");
                background.start();
            }
            return background.getLooper();
        }
    }

    public static final class AppState {
        public final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(ConfigListener listener) {
            listeners.add(listener);
        }
    }

    /** Reports caught errors. */
    public final DebugLogger debugLogger = new DebugLogger();
}
