// Compile-time stand-in for a library type that the leftover ProtoMessage uses: its builder.
package unnamed;

public final class MessageSerializer extends MessageBuilder {
    public MessageSerializer(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
