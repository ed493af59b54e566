package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

/**
 * Closing one of the app's dialogs (kind 0 the details screen's social dialog, kind 2 a legal
 * page). As a close button's click listener, target is the dialog and is dismissed; as the
 * dialog's dismiss listener, target is the web view it showed and is destroyed.
 */
public final class DialogCloseAction implements View.OnClickListener, DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DialogCloseAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        ((Dialog) target).dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        WebView webView = (WebView) target;
        webView.stopLoading();
        webView.destroy();
    }
}
