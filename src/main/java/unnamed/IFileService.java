/*
 * Binder-capable interface receiving file descriptors through two callbacks and an sd2 result.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public interface IFileService extends IInterface {
    void onFileCallback(ParcelFileDescriptor fd, ew2 callback);

    void onFileReady(ParcelFileDescriptor fd);

    void onResult(sd2 result);
}
