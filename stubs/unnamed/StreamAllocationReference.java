// Compile-time stand-in for a library type that the leftover ConnectionPool uses.
package unnamed;

import java.lang.ref.WeakReference;

public final class StreamAllocationReference extends WeakReference<StreamAllocation> {
    public final Object callStackTrace;

    public StreamAllocationReference(StreamAllocation referent, Object callStackTrace) {
        super(referent);
        this.callStackTrace = callStackTrace;
    }
}
