/*
 * Message type with three int fields and one shared default instance, which is registered with
 * MessageBase when the class loads. dynamicMethod returns a marker byte, the schema, a new
 * instance, a builder or the default instance, depending on its argument.
 */
package unnamed;

    public final class SessionConfig extends MessageBase {
        private static final SessionConfig DEFAULT_INSTANCE = new SessionConfig();
        private int flags_;
        private int version_;
        private int status_;

        static {
            MessageBase.registerDefaultInstance(SessionConfig.class, DEFAULT_INSTANCE);
        }

        @Override
        public final Object dynamicMethod(int flags) {
            // Cases are keyed on flags minus one: flags 1 gives byte 1, flags 3 gives the schema,
            // and flags 6 gives the default. Flags 2, and anything outside 1 to 6, throws a
            // NullPointerException.
            switch (flags - 1) {
                case 0:
                    return (byte) 1;
                case 2:
                    Object[] objArr = {"", "", StatusCodes.VERIFIER, "", FlagCodes.VERIFIER};
                    return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new SessionConfig();
                case 4:
                    return new MessageBuilder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                default:
                    throw null;
            }
        }
    }
