// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: lowercase hex digits and the buffer of a SHA-256 digest's hex form.
package unnamed;

public final class HexChars {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] BUFFER = new char[64];

    private HexChars() {
    }
}
