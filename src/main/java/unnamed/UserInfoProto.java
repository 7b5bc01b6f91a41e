/*
 * Message type with no declared fields: its message info has an empty info string and no field
 * objects. dynamicMethod answers the runtime's requests by the case found in
 * ResultCodeMap.METHOD_CASES. The static block registers the default instance as soon as the class
 * is initialized.
 */
package unnamed;

/**
 * The user information of a settings message. Its fields are not known here, so a parsed one keeps them all as unknown
 * fields.
 */
public final class UserInfoProto extends DispatchType<UserInfoProto, UserInfoProto.Builder> implements MessageOrBuilder {
    public static final UserInfoProto DEFAULT_INSTANCE = new UserInfoProto();
    public static volatile TypedMessage<UserInfoProto> PARSER;

    static {
        DispatchType.registerDefaultInstance(UserInfoProto.class, DEFAULT_INSTANCE);
    }

    public static UserInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method indexes METHOD_CASES from 1. Zero or a value past the table throws
        // ArrayIndexOutOfBoundsException, and an unlisted case throws
        // UnsupportedOperationException.
        switch (ResultCodeMap.METHOD_CASES[method - 1]) {
            case 1:
                return new UserInfoProto();
            case 2:
                return new Builder();
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                TypedMessage<UserInfoProto> parser = PARSER;
                // Double-checked locking on the volatile PARSER: the first caller builds the
                // parser under the class lock, and every later caller gets that same instance.
                if (parser == null) {
                    synchronized (UserInfoProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DispatchType.LiteParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Answers with the constant byte 1, whatever the instance holds.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends DispatchType.GeneratedBuilder<UserInfoProto, Builder> implements MessageOrBuilder {
        public Builder() {
            super(UserInfoProto.getDefaultInstance());
        }
    }
}
