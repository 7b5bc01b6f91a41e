/*
 * A message with no declared fields. Its default instance is registered with DispatchType in a
 * static block, and newBuilder copies from it. dynamicMethod maps the runtime's one-based method
 * constant through ResultCodeMap.METHOD_CASES to create instances, builders, message info or the
 * parser.
 */
package unnamed;

/**
 * The push settings of a settings message. Its fields are not known here, so a parsed one keeps them all as unknown
 * fields.
 */
public final class SettingsProto extends DispatchType<SettingsProto, SettingsProto.Builder> implements MessageOrBuilder {
    /**
     * Immutable empty instance that the builders and the runtime share.
     */
    public static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    /**
     * volatile so the parser built under the lock in case 5 is seen fully built by other threads.
     */
    public static volatile TypedMessage<SettingsProto> PARSER;

    static {
        DispatchType.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The table is indexed from zero, hence the minus one; an unlisted case number throws
        // UnsupportedOperationException.
        switch (ResultCodeMap.METHOD_CASES[method - 1]) {
            case 1:
                return new SettingsProto();
            case 2:
                return new Builder();
            case 3:
                // Message info with an empty descriptor string and no field objects.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                TypedMessage<SettingsProto> parser = PARSER;
                if (parser == null) {
                    // Checked again under the lock so that only one parser is ever stored.
                    synchronized (SettingsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DispatchType.LiteParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Always reports 1 as the initialized state.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends DispatchType.GeneratedBuilder<SettingsProto, Builder> implements MessageOrBuilder {
        public Builder() {
            // Builders start from the shared default instance.
            super(SettingsProto.getDefaultInstance());
        }
    }
}
