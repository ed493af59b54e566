// Compile-time stand-in for a library type that the leftover GmsServiceBrokerProxy uses.
package unnamed;

import android.os.Binder;

public class ServiceCallback extends Binder {
}
