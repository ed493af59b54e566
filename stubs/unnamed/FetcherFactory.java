// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.content.res.AssetManager;

public interface FetcherFactory {
    AssetFetcher buildFetcher(AssetManager manager, String path);

    void teardown();
}
