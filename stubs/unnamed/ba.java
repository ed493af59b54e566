// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a loader of resource file descriptors.
package unnamed;

import android.content.res.Resources;

public final class ba implements kq0 {
    public final Resources resources;
    public final kq0 uriLoader;

    public ba(Resources resources, kq0 uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
