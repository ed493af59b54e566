// Compile-time stand-in for a library type that the leftover ProtoMessage2 extends: a protobuf-lite message.
package unnamed;

public abstract class LiteMessage extends GeneratedMessageLite {
    @Override
    public Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return dynamicMethod(method, (LiteMessage) arg);
    }

    /** Answers the message method with the given number (new instance, builder, default instance, parser). */
    public abstract Object dynamicMethod(int method, LiteMessage message);
}
