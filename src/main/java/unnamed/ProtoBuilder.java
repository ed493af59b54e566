/*
 * MessageBuilder subclass that only forwards its message to the superclass constructor.
 */
package unnamed;

public final class ProtoBuilder extends MessageBuilder {
    public ProtoBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
