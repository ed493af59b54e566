// Compile-time stand-in for a library type that the leftovers KeyTemplateMessage, AppConfigProto and the other protobuf-lite leftovers use.
package unnamed;

public final class ParserWrapper implements MessageParser {
    public final Object defaultInstance;

    public ParserWrapper(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
