// Compile-time stand-in for a library type that the leftover AppConfigProto uses.
package unnamed;

public final class sj2 {
    public final vz4 defaultInstance;
    public vz4 instance;

    public sj2(vz4 defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Code 4 is the dispatch's new mutable instance.
        this.instance = (vz4) defaultInstance.v(4, null);
    }
}
