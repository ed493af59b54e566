// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a binder proxy.
package unnamed;

import android.os.IBinder;

public class ls1 {
    public IBinder b;
    /** The interface descriptor. */
    public String c;
}
