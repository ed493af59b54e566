// Compile-time stand-in for a library type that the leftover AppConfigProto uses.
package unnamed;

public final class c15 {
    public final vz4 defaultInstance;
    public final String info;
    public final Object[] objects;

    public c15(vz4 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
