// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteCallback {
    void send(Bundle result) throws RemoteException;
}
