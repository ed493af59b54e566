// Compile-time stand-in for a library type that the leftover AdLoadTracker uses.
package unnamed;

import java.util.concurrent.Executor;

public final class Schedulers {
    /** Runs each task at once on the calling thread. */
    public static final Executor DEFAULT = Runnable::run;
}
