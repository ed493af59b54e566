// Compile-time stand-in for a library type that the leftover StatusSource uses.
package unnamed;

import java.util.concurrent.Executor;

public class BannerAd {
    /** A banner is handed out loaded, so a listener of its load runs at once on the executor. */
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
