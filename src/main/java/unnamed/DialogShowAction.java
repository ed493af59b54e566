package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Sizes a dialog built in code once it shows: a transparent window, so only the card's own
 * background is seen, 90% of the screen wide. Kind 0 (the details screen's social dialog) is as
 * tall as its rows; kind 2 (a legal page) is 80% of the screen tall, so its web view has room.
 */
public final class DialogShowAction implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final int kind;

    public DialogShowAction(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface shown) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        int width = (int) (metrics.widthPixels * 0.9f);
        int height = kind == 2 ? (int) (metrics.heightPixels * 0.8f) : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
    }
}
