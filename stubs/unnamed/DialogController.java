// Compile-time stand-in for a library type that the leftover SwitchingClickListener uses: the buttons and handler of an alert dialog.
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class DialogController {
    public DialogInterface dialog;
    public Button positiveButton;
    /** Sent when the positive button is clicked. */
    public Message positiveMessage;
    /** Dismisses the dialog on message 1 (obj: the dialog). */
    public Handler handler;
}
