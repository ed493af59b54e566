// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: the ads SDK's background executors.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final Executor primary = Executors.newCachedThreadPool();
    public static final Executor secondary = Executors.newCachedThreadPool();

    private BackgroundExecutors() {
    }
}
