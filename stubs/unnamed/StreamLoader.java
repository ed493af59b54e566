// Compile-time stand-in for a library type that the leftover roles of DispatchHolder and TypedCallbackHolder use: a loader of a resource through the loader of its uri (streams, file descriptors).
package unnamed;

import android.content.res.Resources;

public final class StreamLoader implements kq0 {
    public final Resources resources;
    public final kq0 uriLoader;

    public StreamLoader(Resources resources, kq0 uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
