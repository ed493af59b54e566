// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a native ad image's remote interface.
package unnamed;

import android.os.IInterface;

public interface NativeAdImage extends IInterface {
}
