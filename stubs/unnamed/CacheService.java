// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: the ads cache service.
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public interface CacheService {
    /** A parcel headed for a call to the service (DownloadManager). */
    Parcel obtainRequestParcel();

    /** Makes the call with the transaction code and returns the reply. */
    Parcel transact(Parcel data, int code) throws RemoteException;
}
