/*
 * Defines a lite protobuf message with a name, two lists and a text field, registering one shared
 * default instance when the class loads. The runtime's requests come through v(), which maps the
 * code to an ordinal and returns, per case, a byte, message info built from the default instance,
 * a fresh message, a serializer, the default instance, or a lazily created parser.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite {
    private static final ProtoMessage defaultInstance;
    private static volatile MessageParser parser;
    private int bitField0;
    private String name = "";
    private ProtoList list = ProtoLists.EMPTY;
    /**
     * Starts as the same object assigned to list.
     */
    private ProtoList secondList = list;
    private String text = "";

    static {
        ProtoMessage defaultInstance2 = new ProtoMessage();
        defaultInstance = defaultInstance2;
        GeneratedMessageLite.t(ProtoMessage.class, defaultInstance2);
    }

    @Override
    public final Object v(int i, GeneratedMessageLite generatedMessageLite) {
        switch (MessageInfoHelper.toOrdinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageSerializer(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile read skips the lock once parser exists, and
                // the recheck under the class lock keeps two threads from each storing a parser.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ProtoMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new ParserWrapper(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            case 1:
            default:
                // throw null raises NullPointerException for ordinal 1 and for any unlisted
                // ordinal.
                throw null;
        }
    }

}
