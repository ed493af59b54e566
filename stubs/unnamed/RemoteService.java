// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the binder interface of a bound service.
package unnamed;

import android.os.IBinder;

public class RemoteService extends RemoteProxy {
    public RemoteService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
