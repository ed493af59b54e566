// Compile-time stand-in for a library type that the leftover roles of DispatchHolder and TypedCallbackHolder use: a content resolver's source of a uri.
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

public final class ContentSource implements ContentSourceRef {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public ContentSource(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
