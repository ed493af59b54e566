// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a content resolver's source of a uri.
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

public final class y9 implements cr {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public y9(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
