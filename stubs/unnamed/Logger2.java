// Compile-time stand-in for a library type that the leftover UnsafeAtomicSupport uses.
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
}
