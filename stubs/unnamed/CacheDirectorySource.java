// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

import java.io.File;

public interface CacheDirectorySource {
    File getFile();
}
