/*
 * Message class in the generated-lite style holding a boolean and three string fields. The static
 * block registers the shared default instance with GeneratedMessageLite.t. v answers the base
 * class's requests by the ordinal from MessageInfoHelper.toOrdinal: a new instance, a builder, the
 * default instance, a RawMessageInfo, a byte 1, or a parser created lazily on first request.
 */
package unnamed;

public final class AppConfigProto extends GeneratedMessageLite {
    /**
     * Volatile so the double-checked locking in v publishes a fully built parser to other threads.
     */
    private static volatile MessageParser PARSER;
    private static final AppConfigProto DEFAULT_INSTANCE = new AppConfigProto();
    private int bitField0_;
    private boolean enabled_;
    private String name_ = "";
    private String value_ = "";
    private String label_ = "";

    static {
        GeneratedMessageLite.t(AppConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object v(int methodToInvoke, GeneratedMessageLite message) {
        switch (MessageInfoHelper.toOrdinal(methodToInvoke)) {
            default:
                throw null;
            case 3:
                return new AppConfigProto();
            case 6:
                MessageParser value = PARSER;
                if (value == null) {
                    synchronized (AppConfigProto.class) {
                        value = PARSER;
                        if (value == null) {
                            value = new ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = value;
                        }
                    }
                }
                return value;
            case 5:
                return DEFAULT_INSTANCE;
            case 0:
                return Byte.valueOf(((byte) 1));
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
        }
    }
}
