// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a content source factory.
package unnamed;

import android.net.Uri;

public interface lq0 {
    cr s(Uri uri);
}
