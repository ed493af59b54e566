// Compile-time stand-in for a library type that the leftovers AdLoadTracker and the merged classes' library roles use.
package unnamed;

public final class EngineFlags {
    public static final FlagKey LOAD_TRACKING = new FlagKey("load_tracking", Boolean.FALSE);

    /** The delay in milliseconds before the follow-up of a JavaScript engine load runs. */
    public static final FlagKey d = new FlagKey("js_engine_load_delay_ms", 0);
}
