// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a transport stream reader with a section reader per PID.
package unnamed;

import android.util.SparseArray;

public class StreamDemuxer {
    public final SparseArray<SectionParser> readers = new SparseArray<>();
}
