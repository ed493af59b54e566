// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a connected service client.
package unnamed;

import android.os.DeadObjectException;

public interface ServiceRef {
    /** The connected service; throws while the connection is dead. */
    Object t() throws DeadObjectException;
}
