// Compile-time stand-in for a library type that the leftover TelemetryClient extends: a client of a Play services API.
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public abstract class BaseClient {
    public final Context context;
    public final MultiRoleTask api;
    public final ClientSettings settings;
    public final ClientListener listener;
    /** Calls waiting for the service connection, in order, each with the source of its result. */
    public final ArrayList<Object[]> pendingCalls = new ArrayList<>();

    public BaseClient(Context context, MultiRoleTask api, ClientSettings settings, ClientListener listener) {
        this.context = context;
        this.api = api;
        this.settings = settings;
        this.listener = listener;
    }

    /** Queues a write call for the service; the task completes when the service has run it. */
    public final Task doWrite(int method, TelemetryRequest call) {
        TaskCompletionSource source = new TaskCompletionSource();
        synchronized (pendingCalls) {
            pendingCalls.add(new Object[]{method, call, source});
        }
        return source.getTask();
    }
}
