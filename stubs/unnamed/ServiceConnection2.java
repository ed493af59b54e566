// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a service client.
package unnamed;

import android.os.DeadObjectException;
import android.os.IInterface;

public class ServiceConnection2 implements ServiceRef {
    /** The connected service, or null while not connected. */
    public IInterface service;

    @Override
    public Object t() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
