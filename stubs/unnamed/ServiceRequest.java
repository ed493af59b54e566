// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a request object handed to a service as a binder.
package unnamed;

import android.os.IInterface;

public interface ServiceRequest extends IInterface {
}
