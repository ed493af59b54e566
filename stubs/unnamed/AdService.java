// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: the ads SDK's remote settings service.
package unnamed;

import android.os.RemoteException;

public interface AdService {
    void setCallback(InitCallbackListener listener) throws RemoteException;

    void initialize(EmptyParams params) throws RemoteException;
}
