// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.content.res.AssetManager;

public final class AssetPathLoader implements kq0 {
    public final AssetManager manager;
    public final int kind;
    public final FetcherFactory fetcherFactory;

    public AssetPathLoader(AssetManager manager, int kind, FetcherFactory fetcherFactory) {
        this.manager = manager;
        this.kind = kind;
        this.fetcherFactory = fetcherFactory;
    }
}
