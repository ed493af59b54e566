// Compile-time stand-in for a library type that the leftover GmsServiceBrokerProxy uses.
package unnamed;

import android.os.Parcelable;

public abstract class GetServiceRequest implements Parcelable {
}
