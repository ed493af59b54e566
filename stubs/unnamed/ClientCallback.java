// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the binder callback of a service's client.
package unnamed;

import android.os.IBinder;

public class ClientCallback extends RemoteProxy {
    public ClientCallback(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
