// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: the input content info of releases before API 25.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public final class ContentInfoFallback {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public ContentInfoFallback(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
