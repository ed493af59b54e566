/*
 * Lite message with two int fields and two ByteSequence fields, both of which start as
 * ByteSequence.EMPTY. dynamicMethod answers runtime requests by the ordinal from
 * MessageInfoHelper.methodOrdinal, returning a layout, a new instance, a builder, the default
 * instance or a shared parser. The static block builds the default instance and registers it with
 * LiteMessage.
 */
package unnamed;

public final class ProtoMessage2 extends LiteMessage {
    // Field names are resolved reflectively through the message layout.
    private int zza;
    private int zzb;
    private ByteSequence zzc;
    private ByteSequence zzd;

    public ProtoMessage2() {
        zzc = ByteSequence.EMPTY;
        zzd = zzc;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        switch (MessageInfoHelper.methodOrdinal(method)) {

            case 0 :
                return Byte.valueOf((byte) 1);
            case 2 :
                // Layout describing this message, built on the shared default instance.
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3 :
                return new ProtoMessage2();
            case 4 :
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5 :
                return DEFAULT_INSTANCE;
            case 6 :
                // Double-checked locking on the volatile PARSER, so at most one ParserWrapper is
                // stored even under concurrent first calls.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default :
                // Any other ordinal fails, since throw null raises a NullPointerException.
                throw null;
        }
    }

    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }
}
