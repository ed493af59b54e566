// Compile-time stand-in for a library type that the leftovers KeyBuilder, KeyTemplateMessage and the other protobuf-lite leftovers use.
package unnamed;

public class MessageBuilder {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = GeneratedMessageLite.newMutableInstance(defaultInstance);
    }
}
