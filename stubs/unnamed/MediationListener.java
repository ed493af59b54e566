// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the remote listener of a mediated ad load.
package unnamed;

import android.os.RemoteException;

public interface MediationListener {
    void onLoaded() throws RemoteException;

    void onFailedWithError(ErrorInfo error) throws RemoteException;

    void onFailedWithCode(int code, String message) throws RemoteException;

    void onFailed(int code) throws RemoteException;
}
