/*
 * Message with a level, name, config and three flags; a bit field records which fields have been
 * set. The nested Builder copies on write and sets the name through a static bridge. dispatch
 * answers the runtime's requests by method number, mapped through SettingsMessageMethodMap, and
 * the static block registers DEFAULT_INSTANCE.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage<SettingsMessage, SettingsMessage.Builder> implements MessageOrBuilder {
    public static volatile Parser<SettingsMessage> PARSER;
    public static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    /**
     * As shown, bit 1 marks level, bit 2 marks name and bit 32 marks debug. After setName alone it
     * holds 2, so hasLevel is false.
     */
    public int bitField0;
    public int level;
    public String name;
    public ConfigMessage config;
    public boolean enabled;
    public boolean verbose;
    public boolean debug;

    public SettingsMessage() {
        // The name starts non-null, and setName refuses null.
        this.name = "";
    }

    public final boolean hasLevel() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getName() {
        return this.name;
    }

    public final ConfigMessage getConfig() {
        // An unset config reads as the shared default instance, never null.
        return this.config == null ? ConfigMessage.getDefaultInstance() : this.config;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    public final boolean hasDebugFlag() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean isDebug() {
        return this.debug;
    }

    public final void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Marks the name as set before storing it.
        this.bitField0 |= 2;
        this.name = value;
    }

    public static SettingsMessage.Builder newBuilder() {
        return (SettingsMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // method is 1-based and indexes the ordinals table. Cases 1 to 7 give a new message, a new
        // builder, message info, the default instance, the parser, a byte 1 and null; anything
        // else throws.
        switch (SettingsMessageMethodMap.ordinals[method - 1]) {
            case 1:
                return new SettingsMessage();
            case 2:
                return new SettingsMessage.Builder(null);
            case 3:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Lazily creates one shared parser. The second read inside the lock keeps two
                // threads from each creating one, and the volatile field makes the stored parser
                // visible to other threads.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;

                        }
                    }
                }

                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void setMessageName(SettingsMessage message, String value) {
        message.setName(value);
    }

    static {
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<SettingsMessage, SettingsMessage.Builder> implements MessageOrBuilder {
        public Builder() {
            super(SettingsMessage.getDefaultInstance());
        }

        /**
         * Returns this, so setter calls can be chained.
         */
        public final SettingsMessage.Builder setName(String value) {
            this.copyOnWrite();
            SettingsMessage.setMessageName((SettingsMessage) this.instance, value);
            return this;
        }

        /**
         * The marker only selects this overload; it delegates to the no-arg constructor.
         */
        public Builder(SettingsMessageMethodMap marker) {
            this();
        }
    }
}
