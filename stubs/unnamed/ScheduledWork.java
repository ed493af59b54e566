// Compile-time stand-in for a library type that the leftovers AdLoadTracker and JsBridgeWebView use.
package unnamed;

import android.webkit.WebView;

/** A posted task whose kind picks what it does with its target and argument. */
public final class ScheduledWork implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ScheduledWork(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The target banner has loaded: the callback gets it.
                ((TrackCallback) argument).onSuccess(target);
                return;
            case 18:
                // Runs the script in the target web view.
                ((WebView) target).evaluateJavascript((String) argument, null);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
