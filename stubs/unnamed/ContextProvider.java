// Compile-time stand-in for a library type that the leftover PendingIntentFactory uses.
package unnamed;

import android.content.Context;

public interface ContextProvider extends Provider {
    Context getContext();
}
