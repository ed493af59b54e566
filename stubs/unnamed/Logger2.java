// Compile-time stand-in for a library type that the leftovers UnsafeAtomicSupport and ResumableTask use.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Logger2 {
    private static final Logger LOGGER = Logger.getLogger(Logger2.class.getName());

    private Logger2() {
    }

    public static void error(String message, Throwable cause) {
        LOGGER.log(Level.SEVERE, message, cause);
    }

    /** Hands an exception no one caught in a coroutine to the current thread's uncaught exception handler. */
    public static void e(uo context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
