// Compile-time stand-in for a library type that the leftover ConfigLogTask uses.
package unnamed;

import java.security.SecureRandom;
import java.util.Random;

public class Utilities {
    private Random random;

    public synchronized Random getRandom() {
        if (random == null) {
            random = new SecureRandom();
        }
        return random;
    }
}
