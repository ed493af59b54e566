// Compile-time stand-in for a library type that the leftover roles of DispatchHolder and TypedCallbackHolder use.
package unnamed;

import android.net.Uri;

public interface UriSourceFactory {
    ContentSourceRef openContentSource(Uri uri);
}
