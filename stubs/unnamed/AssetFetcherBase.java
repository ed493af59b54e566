// Compile-time stand-in for a library type that the leftover AssetDataFetcher uses.
package unnamed;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;

/** Glide's fetcher of an asset by path; a subclass opens and closes the asset. */
public abstract class AssetFetcherBase extends AssetPathFetcher<Object> {
    public final int kind;

    public AssetFetcherBase(int kind, String assetPath, AssetManager assetManager) {
        super(assetManager, assetPath);
        this.kind = kind;
    }

    @Override
    protected final void close(Object data) throws IOException {
        close2(data);
    }

    public abstract void close2(Object data) throws IOException;
}
