/*
 * Lite protobuf message with name, key, timestamp, amount and ratio fields, where set and clear
 * methods update both the value and a presence bit in bitField0_. Static helpers taking a
 * ConfigMessage forward to the instance methods, and Builder routes its changes through them. The
 * protobuf runtime reaches the type through a(), which creates instances and builders, returns the
 * default instance and lazily builds one shared parser.
 */
package unnamed;

public final class ConfigMessage extends
        GeneratedMessageLite<ConfigMessage, ConfigMessage.Builder> implements
        MessageLiteOrBuilder {
    /**
     * Created lazily in a() under a lock on the class; volatile, so a thread that sees a non-null
     * value also sees a fully built parser.
     */
    public static volatile Parser<ConfigMessage> PARSER;
    public static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    static {
        // Registering in the static block makes the default instance available to the runtime as
        // soon as the class loads.
        registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Presence bits: 1 for name, 2 for key, 4 for timestamp and 0x10 for amount.
     */
    public int bitField0_;
    public long timestamp_;
    public float ratio_;
    public double amount_;
    public String name_ = "";
    public String key_ = "";

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearAmount(ConfigMessage da) {
        da.clearAmount();
    }

    public final void clearAmount() {
        // -17 is ~0x10, so only the amount bit is cleared; for example 0x17 becomes 0x07.
        bitField0_ &= -17;
        amount_ = 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.e();
    }

    public final void setName(String name) {
        // A null name throws before the presence bit or the field changes, so the message stays as
        // it was.
        if (name == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 1;
        this.name_ = name;
    }

    public final void setKey(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 2;
        this.key_ = key;
    }

    /**
     * There is no presence check, so this returns the current value whether or not bit 1 was set.
     */
    public final String getName() {
        return name_;
    }

    public final boolean hasKey() {
        return (bitField0_ & 2) != 0;
    }

    public final String getKey() {
        return key_;
    }

    public final boolean hasTimestamp() {
        return (bitField0_ & 4) != 0;
    }

    public final long getTimestamp() {
        return timestamp_;
    }

    public final boolean hasAmount() {
        return (bitField0_ & 0x10) != 0;
    }

    public final double getAmount() {
        return amount_;
    }

    public final void clearKey() {
        bitField0_ &= ~2;
        // Takes the reset value from DEFAULT_INSTANCE rather than from a literal.
        key_ = DEFAULT_INSTANCE.key_;
    }

    public final void clearTimestamp() {
        bitField0_ &= ~4;
        timestamp_ = 0L;
    }

    public static void setKey(ConfigMessage da, String key) {
        da.setKey(key);
    }

    public final void setTimestamp(long timestamp) {
        bitField0_ |= 4;
        this.timestamp_ = timestamp;
    }

    public static void clearTimestamp(ConfigMessage da) {
        da.clearTimestamp();
    }

    public final void setAmount(double amount) {
        bitField0_ |= 0x10;
        this.amount_ = amount;
    }

    // Dispatches the operations the protobuf runtime requests for this message type.
    @Override
    public final Object a(int method, Object arg0, Object arg1) {
        // The runtime's method number is mapped, one-based, through ConfigMessageSwitchMap.methods
        // onto the case numbers below; any other mapped value throws
        // UnsupportedOperationException.
        switch (ConfigMessageSwitchMap.methods[method - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                // Passes null to the Builder constructor that ignores its argument and defers to
                // the no-argument constructor.
                return new Builder(null);
            case 3:
                {
                    Object[] objects = {"", "", "", "", "", ""};
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    // Double-checked locking: the volatile is read once, and only when it is null
                    // does the code lock and check again, so concurrent callers end up sharing one
                    // parser.
                    Parser<ConfigMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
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

    public static void setName(ConfigMessage da, String name) {
        da.setName(name);
    }

    public static void clearKey(ConfigMessage da) {
        da.clearKey();
    }

    public static void setTimestamp(ConfigMessage da, long timestamp) {
        da.setTimestamp(timestamp);
    }

    public static void setAmount(ConfigMessage da, double amount) {
        da.setAmount(amount);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ConfigMessage, ConfigMessage.Builder> implements
            MessageLiteOrBuilder {
        /**
         * Every builder starts from the shared default instance.
         */
        public Builder() {
            super(ConfigMessage.getDefaultInstance());
        }

        /**
         * Each setter and clear method calls c() first, then applies the change to b through the
         * message's static helper, and returns this for chaining.
         */
        public final Builder setName(String name) {
            c();
            ConfigMessage.setName(b, name);
            return this;
        }

        public final Builder setKey(String key) {
            c();
            ConfigMessage.setKey(b, key);
            return this;
        }

        public final Builder clearKey() {
            c();
            ConfigMessage.clearKey(b);
            return this;
        }

        public final Builder clearTimestamp() {
            c();
            ConfigMessage.clearTimestamp(b);
            return this;
        }

        public final Builder clearAmount() {
            c();
            ConfigMessage.clearAmount(b);
            return this;
        }

        /**
         * The map argument is unused; a() calls this overload with null.
         */
        public Builder(ConfigMessageSwitchMap map) {
            this();
        }

        public final Builder setTimestamp(long timestamp) {
            c();
            ConfigMessage.setTimestamp(b, timestamp);
            return this;
        }

        public final Builder setAmount(double amount) {
            c();
            ConfigMessage.setAmount(b, amount);
            return this;
        }
    }

}
