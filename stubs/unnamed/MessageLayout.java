// Compile-time stand-in for a library type that the leftover ProtoMessage2 uses: a message's field layout.
package unnamed;

public final class MessageLayout {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageLayout(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
