/*
 * Binder-capable interface (extends IInterface) with start, stop, intent and permission-result
 * hooks plus a listener callback.
 */
package unnamed;

import android.content.Intent;
import android.os.IInterface;

public interface IBoundService extends IInterface {
    void onCallback(xc0 wrapper, bu1 listener);

    void onIntent(Intent intent);

    void onRequestPermissionsResult(String[] permissions, int[] grantResults, xc0 wrapper);

    void onStart(xc0 wrapper);

    void onStop();
}
