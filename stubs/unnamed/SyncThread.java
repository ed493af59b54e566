// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a thread that runs one named sync.
package unnamed;

import android.content.Context;

public class SyncThread extends Thread {
    public final SyncHost host;
    public final Context context;
    public final String syncName;

    public SyncThread(SyncHost host, Context context, String name) {
        this.host = host;
        this.context = context;
        this.syncName = name;
    }

    @Override
    public void run() {
        host.sync(context, syncName);
    }
}
