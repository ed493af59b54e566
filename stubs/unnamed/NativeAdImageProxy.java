// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: the proxy of a remote native ad image.
package unnamed;

import android.os.IBinder;

public final class NativeAdImageProxy implements NativeAdImage {
    public final IBinder binder;

    public NativeAdImageProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
