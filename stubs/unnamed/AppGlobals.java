// Compile-time stand-in for a library type that the leftover TimedEvent uses: the ads SDK's process-wide singletons.
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class AppGlobals {
    public static final AppGlobals INSTANCE = new AppGlobals();

    /** The clock events are stamped with. */
    public final Clock config = DefaultClock.getInstance();
}
