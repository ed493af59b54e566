// Compile-time stand-in for a library type that the leftover ConnectionPool uses.
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes threads with the given name, daemon or not. */
public final class NamedThreadFactory2 implements ThreadFactory {
    public final int kind;
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory2(int kind, String name, boolean daemon) {
        this.kind = kind;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
