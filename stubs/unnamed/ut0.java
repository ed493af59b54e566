// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

import java.util.Objects;

public final class ut0 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
