// Compile-time stand-in for a library type that the leftover JsBridgeWebView uses.
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public class WebViewContext extends ContextWrapper {
    public WebViewContext(Context base) {
        super(base);
    }
}
