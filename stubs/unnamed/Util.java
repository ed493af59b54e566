// Compile-time stand-in for a library type that the leftover ConnectionPool uses.
package unnamed;

public final class Util {
    public static final byte[] EMPTY_BYTES = new byte[0];
}
