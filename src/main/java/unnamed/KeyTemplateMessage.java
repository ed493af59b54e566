/*
 * Generated lite protobuf message with a version, an optional key and a byte-string value. A
 * default instance is registered when the class loads. Parsing, builder creation and parser lookup
 * all go through that instance, and dynamicMethod maps the runtime's method ids to them.
 */
package unnamed;

public final class KeyTemplateMessage extends GeneratedMessageLite {
    private static volatile MessageParser PARSER;
    private static final KeyTemplateMessage DEFAULT_INSTANCE = new KeyTemplateMessage();
    /**
     * Bit 0 records that key has been set; setKey turns it on.
     */
    private int bitField0;
    private int version;
    private KeyTemplate key;
    private ByteString value = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyTemplateMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Parses partially, so required-field checks are not applied here.
     */
    public static KeyTemplateMessage parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return (KeyTemplateMessage) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static KeyTemplateBuilder newBuilder() {
        return (KeyTemplateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final KeyTemplate getKey() {
        KeyTemplate key = this.key;
        // An unset key reads as the KeyTemplate default instance and is never returned as null.
        return key == null ? KeyTemplate.getDefaultInstance() : key;
    }

    public final ByteString getValue() {
        return value;
    }

    public final void setKey(KeyTemplate key) {
        this.key = key;
        bitField0 |= 1;
    }

    public final void setValue(ByteString value) {
        // getClass acts as a null check, so a null value throws NullPointerException before the
        // field changes.
        value.getClass();
        this.value = value;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        // Handled ids: 0 returns byte 1, 2 the message schema, 3 a new instance, 4 a new builder,
        // 5 the default instance and 6 the shared parser.
        int methodId = MessageInfoHelper.getMethodId(methodToInvoke);
        if (methodId != 0) {
            if (methodId != 2) {
                if (methodId != 3) {
                    if (methodId != 4) {
                        if (methodId != 5) {
                            if (methodId != 6) {
                                throw null;
                            }
                            // Double-checked locking: PARSER is volatile, so a parser created
                            // inside the lock is visible to other threads, and at most one is ever
                            // stored.
                            MessageParser parser = KeyTemplateMessage.PARSER;
                            if (parser == null) {
                                MessageParser newParser;
                                synchronized (KeyTemplateMessage.class) {
                                    newParser = KeyTemplateMessage.PARSER;
                                    if (newParser == null) {
                                        newParser = new ParserWrapper(KeyTemplateMessage.DEFAULT_INSTANCE);
                                        KeyTemplateMessage.PARSER = newParser;
                                    }
                                }
                                return newParser;
                            }
                            return parser;
                        }
                        return KeyTemplateMessage.DEFAULT_INSTANCE;
                    }
                    return new KeyTemplateBuilder(KeyTemplateMessage.DEFAULT_INSTANCE);
                }
                return new KeyTemplateMessage();
            }
            Object[] objects = {"", "", "", ""};
            KeyTemplateMessage defaultInstance = KeyTemplateMessage.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }

    public final int getVersion() {
        return version;
    }
}
