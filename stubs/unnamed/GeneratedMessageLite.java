// Compile-time stand-in for a library type that the leftovers KeyTemplateMessage and the other protobuf-lite leftovers use.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
    // Codes of the message's dispatch: the method's ordinal plus one.
    private static final int NEW_MUTABLE_INSTANCE = 4;
    private static final int NEW_BUILDER = 5;
    private static final int GET_PARSER = 7;

    private static final Map<Class<?>, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public static void t(Class<?> type, GeneratedMessageLite defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    // The message's dispatch, under each name its subclasses override; a subclass overrides one.
    public Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return v(method, arg);
    }

    public Object v(int method, GeneratedMessageLite arg) {
        return dynamicMethod(method);
    }

    public Object dynamicMethod(int method) {
        throw new UnsupportedOperationException("No dispatch for method " + method);
    }

    public final Object createBuilder() {
        return dynamicMethod(NEW_BUILDER, null);
    }

    public final MessageParser getParserForType() {
        return (MessageParser) dynamicMethod(GET_PARSER, null);
    }

    static GeneratedMessageLite newMutableInstance(GeneratedMessageLite defaultInstance) {
        return (GeneratedMessageLite) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null);
    }

    /** Empty data gives a new message with every field at its default. */
    public static GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        GeneratedMessageLite message = newMutableInstance(defaultInstance);
        if (data.size() != 0) {
            throw new IllegalArgumentException("The message's field layout is not available to read " + data.size() + " bytes");
        }
        return message;
    }
}
