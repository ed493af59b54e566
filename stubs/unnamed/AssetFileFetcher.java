// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.content.res.AssetManager;

public final class AssetFileFetcher implements AssetFetcher {
    public final AssetManager manager;
    public final String path;
    public final int kind;

    public AssetFileFetcher(AssetManager manager, String path, int kind) {
        this.manager = manager;
        this.path = path;
        this.kind = kind;
    }
}
