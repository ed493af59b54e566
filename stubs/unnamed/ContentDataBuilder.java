// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ContentDataBuilder {
    void setLinkUri(Uri linkUri);

    void setFlags(int flags);

    void setExtras(Bundle extras);

    ContentData build();
}
