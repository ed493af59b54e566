/*
 * Lite protocol-buffer message with a name, a list of items and a bit field, built through
 * SettingsMessageBuilder. One default instance, registered at class load, backs newBuilder, the
 * schema description and a parser created on first request.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private String name = "";
    private LiteList items = LiteArrayList.EMPTY;

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Ordinal 0 reports the message as initialized, 2 gives its schema, 3 a new instance, 4 a
        // builder, 5 the default instance and 6 the shared parser.
        int w = MessageInfoHelper.toOrdinal(i);
        if (w != 0) {
            if (w == 2) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            if (w == 3) {
                return new SettingsMessage();
            }
            if (w != 4) {
                if (w == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (w == 6) {
                    MessageParser parser = PARSER;
                    // Double-checked locking on the volatile PARSER: the second read under the
                    // class lock stops two threads from each creating a parser.
                    if (parser == null) {
                        synchronized (SettingsMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ParserWrapper(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                throw null;
            }
            return new SettingsMessageBuilder(DEFAULT_INSTANCE);
        }
        return (byte) 1;
    }

    static {
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, instance);
    }

    public final void setStatus(int i) {
        // Replaces the whole bit field with i rather than setting a single bit.
        this.bitField0 = i;
    }
}
