// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: gives a token.
package unnamed;

import java.io.IOException;

public interface TokenSource {
    String getToken() throws IOException;
}
