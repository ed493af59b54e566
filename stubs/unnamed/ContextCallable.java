// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/** A task over a context, run on an executor; it yields that context. */
public final class ContextCallable implements Callable<Object> {
    public final int kind;
    public final Context context;

    public ContextCallable(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object call() {
        return context;
    }
}
