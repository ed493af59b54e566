// Compile-time stand-in for a library type that the leftover SignatureKeyRegistry uses.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PrivateKeyTemplates {
    /** Whether register() has run. */
    public static final AtomicBoolean REGISTERED = new AtomicBoolean();

    private PrivateKeyTemplates() {
    }

    /** Registers the key templates; later calls do nothing. */
    public static void register() {
        REGISTERED.set(true);
    }
}
