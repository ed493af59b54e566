/*
 * Builder for a generated message; all behaviour comes from MessageBuilder.
 */
package unnamed;

public final class KeyBuilder extends MessageBuilder {
    public KeyBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
