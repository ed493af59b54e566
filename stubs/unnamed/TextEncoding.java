// Compile-time stand-in for a library type that the leftover TextFormatPrinter uses: character encodings.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncoding {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
