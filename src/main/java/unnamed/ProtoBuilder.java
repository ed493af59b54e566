package unnamed;

public final class ProtoBuilder extends qz4 {
    public ProtoBuilder(vz4 message) {
        super(message);
    }
}
