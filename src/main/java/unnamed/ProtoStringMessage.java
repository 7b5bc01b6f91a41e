/*
 * A message with two strings, name and value, which both start empty. GeneratedMessage calls
 * dynamicMethod with an operation number to get new instances, builders, message info, the default
 * instance or the parser. The default instance is built and registered when the class loads,
 * before any of these calls.
 */
package unnamed;

public final class ProtoStringMessage extends GeneratedMessage<ProtoStringMessage, ProtoStringMessage.Builder>
        implements MessageOrBuilder {

    public static volatile Parser<ProtoStringMessage> PARSER;

    public static final ProtoStringMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoStringMessage();
        GeneratedMessage.registerDefaultInstance(ProtoStringMessage.class, DEFAULT_INSTANCE);
    }

    public int bitField;

    public String name;

    public String value;

    public ProtoStringMessage() {
        this.name = "";
        this.value = "";
    }

    public static ProtoStringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(final int pos, final Object val, final Object val2) {
        switch (SwitchMaps.methodIndex[pos - 1]) {
            case 1:
                return new ProtoStringMessage();
            case 2:
                return new Builder(null);
            case 3: {
                final Object[] objects = {"", "", ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking: the volatile field is read once without the lock and
                // again inside it, so threads racing here store a single DefaultParser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoStringMessage.class) {
                        if ((parser = PARSER) == null) {
                            parser = (PARSER = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ProtoStringMessage, Builder>
            implements MessageOrBuilder {
        public Builder() {
            super(ProtoStringMessage.getDefaultInstance());
        }

        /**
         * The argument is ignored; this constructor lets case 2 build a Builder by passing null.
         */
        public Builder(final SwitchMaps switchMaps) {
            this();
        }
    }

}
