/*
 * Injection factory that builds a PendingIntentWrapper from a provided context and intent on each
 * get call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class PendingIntentFactory implements Factory {
    public final Provider contextProvider;
    public final Provider intentProvider;

    public PendingIntentFactory(ContextProvider contextProvider, IntentProvider intentProvider) {
        this.contextProvider = contextProvider;
        this.intentProvider = intentProvider;
    }

    @Override
    public final PendingIntentWrapper get() {
        // The field is typed as a plain Provider, so it is cast back to ContextProvider here; any
        // other provider throws ClassCastException.
        Context context = ((ContextProvider) contextProvider).getContext();
        Intent intent = (Intent) intentProvider.get();
        return new PendingIntentWrapper(context, 2, intent);
    }
}
