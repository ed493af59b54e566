// Compile-time stand-in for a library type that the leftovers BaseExtractor and OpusExtractor use.
package unnamed;

import java.io.IOException;

public class ParserException extends IOException {
}
