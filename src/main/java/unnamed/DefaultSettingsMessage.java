/*
 * Lite protocol-buffer message whose dynamicMethod answers the runtime's requests by ordinal. It
 * reports itself initialized, describes its schema, and creates instances or builders, all from
 * one default instance registered at class load.
 */
package unnamed;

public final class DefaultSettingsMessage extends GeneratedMessageLite {
    private static final unnamed.DefaultSettingsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoList unknownFields;
    private int version;

    @Override
    public final Object dynamicMethod(int i) {
        // Ordinals are the argument minus one: dynamicMethod(1) gives ordinal 0 and returns byte
        // 1, and dynamicMethod(4) gives 3 and a new message.
        int ordinal = i - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.VERSION_VERIFIER, "", SettingsEntry.class});
        }
        if (ordinal == 3) {
            return new unnamed.DefaultSettingsMessage();
        }
        if (ordinal == 4) {
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }

    static {
        unnamed.DefaultSettingsMessage instance = new unnamed.DefaultSettingsMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(unnamed.DefaultSettingsMessage.class, instance);
    }

    public DefaultSettingsMessage() {
        this.version = 1;
        this.unknownFields = ProtoArrayList.EMPTY;
    }
}
