// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: reads the table of one PID.
package unnamed;

public class TableReader {
    public final StreamDemuxer demuxer;
    public final int pid;

    public TableReader(StreamDemuxer demuxer, int pid) {
        this.demuxer = demuxer;
        this.pid = pid;
    }
}
