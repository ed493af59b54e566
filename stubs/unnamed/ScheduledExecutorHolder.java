// Compile-time stand-in for a library type that the leftover EventRetryTask uses.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class ScheduledExecutorHolder {
    public ScheduledExecutorService executor;
}
