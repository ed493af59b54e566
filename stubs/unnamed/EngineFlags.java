// Compile-time stand-in for a library type that the leftovers AdLoadTracker and the merged classes' library roles use.
package unnamed;

import android.content.Context;

public final class EngineFlags {
    public static final FlagKey LOAD_TRACKING = new FlagKey("load_tracking", Boolean.FALSE);

    /** The delay in milliseconds before the follow-up of a JavaScript engine load runs. */
    public static final FlagKey d = new FlagKey("js_engine_load_delay_ms", 0);

    /** Whether the ads cache service connects as soon as it is set up (DownloadManager). */
    public static final FlagKey CACHE_SERVICE_EAGER_CONNECT = new FlagKey("cache_service_eager_connect", Boolean.FALSE);

    /** Whether it connects once the app state is known instead (DownloadManager). */
    public static final FlagKey CACHE_SERVICE_LAZY_CONNECT = new FlagKey("cache_service_lazy_connect", Boolean.FALSE);

    /** The JavaScript function HTML5 ad events are passed to (DownloadManager). */
    public static final FlagKey H5_EVENT_FUNCTION = new FlagKey("h5_event_function", "window.AFMA_ReceiveMessage");

    public static final FlagKey OMID_DISPLAY_LOGGING = new FlagKey("omid_native_display_logging", Boolean.FALSE);

    /** Whether the ads SDK may initialize off the calling thread. */
    public static final FlagKey backgroundInit = new FlagKey("init_in_background", Boolean.FALSE);

    /** The application context the flags were set up with. */
    public static Context context;

    public static void initialize(Context context) {
        EngineFlags.context = context.getApplicationContext();
    }
}
