/*
 * A message with no declared fields. One default instance is registered with DispatchType when the
 * class loads, and builders start from it. dynamicMethod answers each runtime request with the
 * case number that ResultCodeMap.METHOD_CASES holds for the method constant.
 */
package unnamed;

/**
 * A session that a trace metric took part in, a message of its repeated sessions field. Its fields are not known here, so a parsed one keeps them all as unknown
 * fields.
 */
public final class Session extends DispatchType<Session, Session.Builder> implements MessageOrBuilder {
    /**
     * Shared empty instance, registered in the static block so the runtime can look it up by
     * class.
     */
    public static final Session DEFAULT_INSTANCE = new Session();
    /**
     * volatile so that the double-checked creation in case 5 hands other threads a fully built
     * parser.
     */
    public static volatile TypedMessage<Session> PARSER;

    static {
        DispatchType.registerDefaultInstance(Session.class, DEFAULT_INSTANCE);
    }

    public static Session getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method constant is one-based, hence the minus one; a case number without a branch
        // below throws.
        switch (ResultCodeMap.METHOD_CASES[method - 1]) {
            case 1:
                return new Session();
            case 2:
                return new Builder();
            case 3:
                // Message info with an empty descriptor string and no field objects.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                TypedMessage<Session> parser = PARSER;
                if (parser == null) {
                    // The second check under the class lock lets only one of two racing threads
                    // build the parser.
                    synchronized (Session.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DispatchType.LiteParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Always answers 1 for the initialized state.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends DispatchType.GeneratedBuilder<Session, Builder> implements MessageOrBuilder {
        public Builder() {
            // A new builder starts from the shared default instance.
            super(Session.getDefaultInstance());
        }
    }
}
