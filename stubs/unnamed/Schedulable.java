// Compile-time stand-in for a library type that the leftover EventRetryTask uses.
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface Schedulable {
    ScheduledFuture schedule(ScheduledExecutor scheduler);
}
