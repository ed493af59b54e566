/*
 * Thread factory with two behaviours picked by mode. Modes 0 and 1 name each thread from the
 * prefix and a counter starting at 1. Mode 2 delegates to the platform's default factory and
 * renames each thread to the prefix.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final Object counterOrFactory;
    public final String prefix;
    public final int mode;

    public NamedThreadFactory(String prefix, int mode) {
        super();
        this.mode = mode;
        switch(mode) {
            case 1: {
                this.prefix = prefix;
                this.counterOrFactory = new AtomicInteger(1);
                break;
            }
            case 2: {
                this.counterOrFactory = Executors.defaultThreadFactory();
                this.prefix = prefix;
                break;
            }
            default: {
                this.prefix = prefix;
                this.counterOrFactory = new AtomicInteger(1);
            }
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int mode = this.mode;
        String prefix = this.prefix;
        Object counterOrFactory = this.counterOrFactory;
        switch(mode) {
            case 0: 
            case 1: {
                int count = ((AtomicInteger)counterOrFactory).getAndIncrement();
                // Example: prefix net makes the first call AdWorker(net) #1 and the next #2. The
                // counter is atomic, so concurrent calls never share a number.
                StringBuilder builder = new StringBuilder(hs1.m(12, String.valueOf(count).length(), prefix));
                builder.append("AdWorker(");
                builder.append(prefix);
                builder.append(") #");
                builder.append(count);
                return new Thread(runnable, builder.toString());
            }
            default: {
                // The runnable is wrapped in r2 before the default factory sees it, and every
                // thread gets the identical prefix name.
                r2 wrapped = new r2(3, runnable);
                Thread thread = ((ThreadFactory)counterOrFactory).newThread(((Runnable)wrapped));
                thread.setName(prefix);
                return thread;
            }
        }
    }
}
