// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

import java.nio.charset.Charset;

public final class r44 {
    public static Charset a;
}
