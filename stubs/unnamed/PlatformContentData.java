// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.view.ContentInfo;

public final class PlatformContentData {
    public final ContentInfo info;

    public PlatformContentData(ContentInfo info) {
        this.info = info;
    }
}
