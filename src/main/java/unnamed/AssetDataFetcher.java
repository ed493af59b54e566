/*
 * Opens a named asset as a ParcelFileDescriptor (variant 0) or as an InputStream (any other
 * variant). The data class, loading and closing all switch on the same final variant, so close2
 * casts to the type that loadResource produced.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class AssetDataFetcher extends AssetFetcherBase {
    public final int variant;

    public AssetDataFetcher(AssetManager assetManager, String str, int i) {
        super(0, str, assetManager);
        this.variant = i;
    }

    @Override
    public final Class getDataClass() {
        switch (this.variant) {
            case 0:
                return ParcelFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void close2(Object obj) throws IOException {
        switch (this.variant) {
            case 0:
                ((ParcelFileDescriptor) obj).close();
                break;
            default:
                ((InputStream) obj).close();
                break;
        }
    }

    @Override
    public final Object loadResource(AssetManager assetManager, String str) throws IOException {
        switch (this.variant) {
            case 0:
                // openFd needs the asset stored uncompressed in the APK; for a compressed asset it
                // throws instead of returning a descriptor.
                return assetManager.openFd(str).getParcelFileDescriptor();
            default:
                return assetManager.open(str);
        }
    }
}
