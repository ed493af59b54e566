// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a native ad's remote interface.
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;

public interface NativeAdSource {
    void c() throws RemoteException;

    ArrayList getImages() throws RemoteException;
}
