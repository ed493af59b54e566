package unnamed;

public final class AppConfigProto extends vz4 {
    private static volatile v05 PARSER;
    private static final AppConfigProto DEFAULT_INSTANCE = new AppConfigProto();
    private int bitField0_;
    private boolean enabled_;
    private String name_ = "";
    private String value_ = "";
    private String label_ = "";

    static {
        vz4.t(AppConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object v(int methodToInvoke, vz4 message) {
        switch (qo.w(methodToInvoke)) {
            default:
                throw null;
            case 3:
                return new AppConfigProto();
            case 6:
                v05 value = PARSER;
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
                return new c15(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return new sj2(DEFAULT_INSTANCE);
        }
    }
}
