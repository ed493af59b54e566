// Compile-time stand-in for a library type that the leftover PendingIntentFactory uses.
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class PendingIntentWrapper {
    public final Context context;
    public final int requestCode;
    public final Intent intent;

    public PendingIntentWrapper(Context context, int requestCode, Intent intent) {
        this.context = context;
        this.requestCode = requestCode;
        this.intent = intent;
    }
}
