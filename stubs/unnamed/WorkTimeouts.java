// Compile-time stand-in for a library type that the leftover WorkTimeoutRunnable uses: the timers of running work, by work id.
package unnamed;

import java.util.HashMap;

public class WorkTimeouts {
    /** Guards both maps. */
    public final Object lock = new Object();
    /** Work id to its WorkTimeoutRunnable. */
    public final HashMap timers = new HashMap();
    /** Work id to the TimeLimitHandler told when its time is up. */
    public final HashMap listeners = new HashMap();
}
