// Compile-time stand-in for a library type that the leftovers LiteSdkVersionProvider and the merged classes' library roles use.
package unnamed;

import android.content.Context;

public class ClientProvider {
    public Object client;

    public ClientProvider(Object client) {
        this.client = client;
    }

    /** Wraps the client a source gave. */
    public static ClientProvider of(Object client) {
        return new ClientProvider(client);
    }

    public int kind;
    public Context context;
    public RetryPolicy retryPolicy;
    public ExecutorConfig executorConfig;
    public boolean flag;

    public ClientProvider(int kind, Context context, RetryPolicy retryPolicy, ExecutorConfig executorConfig, boolean flag) {
        this.kind = kind;
        this.context = context;
        this.retryPolicy = retryPolicy;
        this.executorConfig = executorConfig;
        this.flag = flag;
    }
}
