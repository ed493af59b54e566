/*
 * WebView that queues JavaScript calls on its handler instead of running them immediately.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;

public final class JsBridgeWebView extends WebView {
    public static final int DEFAULT_MODE = 0;
    public final JsBridge bridge;
    public boolean loaded = false;
    public final Handler handler;

    public JsBridgeWebView(WebViewContext context, Handler handler, JsBridge bridge) {
        super(context);
        this.handler = handler;
        this.bridge = bridge;
    }

    public final void runScript(String function, String argument) {
        // Example: runScript("cb", "42") builds "cb(42);". The argument is inserted verbatim, so
        // it must already be valid script text.
        String script = function + "(" + argument + ");";
        ScheduledWork work = new ScheduledWork(this, 18, script);
        handler.post(work);
    }
}
