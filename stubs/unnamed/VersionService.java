// Compile-time stand-in for a library type that the leftover LiteSdkVersionProvider uses.
package unnamed;

import android.os.RemoteException;

public interface VersionService {
    VersionInfo getLiteSdkVersion() throws RemoteException;
}
