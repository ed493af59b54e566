/*
 * Builds and shows a dialog from the dialog_message layout, fills it from the arguments and wires
 * its buttons, returning the shown dialog so the caller can dismiss it later.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.studio.wahgames.R;

/**
 * The app's message dialog: title, message, an optional image, an optional close button and an
 * action button that runs the action and closes the dialog.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static Dialog showDialog(Activity activity, String title, String message, String imageUrl,
                                    String closeText, String actionText, Runnable action,
                                    boolean cancelable, boolean cancelOnTouchOutside) {
        // A null or finishing activity gives null and shows nothing, so callers must allow for a
        // null result.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        ImageView image = dialog.findViewById(R.id.dialog_image);
        // Null and empty URLs both hide the image; any other value is loaded by Glide, bound to
        // the activity.
        if (TextUtils.isEmpty(imageUrl)) {
            image.setVisibility(View.GONE);
        } else {
            Glide.with(activity).load(imageUrl).into(image);
        }
        TextView close = dialog.findViewById(R.id.dialog_close);
        // Only null hides the close button; an empty string still shows it, with no text.
        if (closeText == null) {
            close.setVisibility(View.GONE);
        } else {
            close.setText(closeText);
            close.setOnClickListener(v -> dialog.dismiss());
        }
        TextView button = dialog.findViewById(R.id.dialog_action);
        button.setText(actionText);
        button.setOnClickListener(v -> {
            // The dialog closes before the action runs; a null action makes the button a plain
            // close.
            dialog.dismiss();
            if (action != null) {
                action.run();
            }
        });
        dialog.show();
        return dialog;
    }
}
