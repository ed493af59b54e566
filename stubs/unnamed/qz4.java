// Compile-time stand-in for a library type that the leftover ProtoBuilder uses.
package unnamed;

public class qz4 {
    public final vz4 defaultInstance;

    public qz4(vz4 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
