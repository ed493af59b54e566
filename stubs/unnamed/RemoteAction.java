// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: an action sent to a remote service.
package unnamed;

import android.os.RemoteException;

public interface RemoteAction {
    void sendData() throws RemoteException;
}
