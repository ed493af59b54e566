// Compile-time stand-in for a library type that the leftover TextFormatPrinter uses: character encodings.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncoding {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    /** Base 16, upper case. */
    public static final TextEncoding HEX = new TextEncoding("0123456789ABCDEF");

    private final String digits;

    private TextEncoding(String digits) {
        this.digits = digits;
    }

    public TextEncoding lowerCase() {
        return new TextEncoding(digits.toLowerCase(java.util.Locale.ROOT));
    }

    /** The bytes of a text of digit pairs in this encoding's alphabet. */
    public byte[] decode(CharSequence text) {
        if (text.length() % 2 != 0) {
            throw new IllegalArgumentException("Invalid input length " + text.length());
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = digits.indexOf(text.charAt(2 * i));
            int low = digits.indexOf(text.charAt(2 * i + 1));
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Unrecognized character at index " + (2 * i));
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }
}
