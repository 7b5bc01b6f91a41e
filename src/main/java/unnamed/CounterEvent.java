/*
 * A message type with two optional fields, an int count and a long timestamp, whose presence is
 * tracked as bits in bitField0. The Builder writes through the static setCountFor and
 * setTimestampFor helpers into its instance after copyOnWrite. dynamicMethod answers the runtime's
 * requests for a new instance, a builder, message info, the default instance or a lazily built
 * parser. The shared default instance is created and registered in the static block.
 */
package unnamed;

public final class CounterEvent extends GeneratedMessage<CounterEvent, CounterEvent.Builder> implements MessageOrBuilder {
    /**
     * newBuilder and the no-argument Builder constructor both start from this one shared instance.
     */
    public static final CounterEvent defaultInstance;
    /**
     * Bit 1 marks count as set and bit 2 marks timestamp; the setters set these bits and nothing
     * here clears them.
     */
    public int bitField0;
    public int count;
    public long timestamp;
    public static volatile Parser<CounterEvent> parser;

    public CounterEvent() {
    }

    public static CounterEvent.Builder newBuilder() {
        return (CounterEvent.Builder) defaultInstance.createBuilder();
    }

    public static CounterEvent getDefaultInstance() {
        return defaultInstance;
    }


    public final void setTimestamp(long timestamp) {
        // Setting 0 still sets the bit, so hasTimestamp tells an explicit zero apart from a value
        // that was never set.
        this.bitField0 |= 2;
        this.timestamp = timestamp;
    }

    public final void setCount(int count) {
        this.bitField0 |= 1;
        this.count = count;
    }


    /**
     * For example, a bitField0 of 2 gives hasCount false and hasTimestamp true.
     */
    public final boolean hasCount() {
        return (this.bitField0 & 1) != 0;
    }


    /**
     * Returns 0 when the count was never set, because the field keeps its Java default.
     */
    public final int getCount() {
        return this.count;
    }


    public final boolean hasTimestamp() {
        return (this.bitField0 & 2) != 0;
    }


    public final long getTimestamp() {
        return this.timestamp;
    }


    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        Object[] objects;
        // Dispatch on the generated message operation index.
        switch (MessageSwitch.methodToInvoke[method - 1]) {
            case 1:
                return new CounterEvent();
            case 2:
                return new CounterEvent.Builder(null);
            case 3:
                objects = new Object[]{"", "", ""};
                return GeneratedMessage.newMessageInfo(defaultInstance, "", objects);
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked locking: the volatile field is read once into a local and checked
                // again under the class lock, so concurrent first calls build only one
                // DefaultParser.
                Parser localParser = parser;
                if (localParser == null) {
                    synchronized (CounterEvent.class) {
                        localParser = parser;
                        if (localParser == null) {
                            parser = localParser = new GeneratedMessage.DefaultParser(defaultInstance);
                        }
                    }
                }

                return localParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any operation index not mapped to cases 1 to 7 throws.
                throw new UnsupportedOperationException();
        }
    }

    public static void setCountFor(CounterEvent event, int count) {
        event.setCount(count);
    }

    public static void setTimestampFor(CounterEvent event, long timestamp) {
        event.setTimestamp(timestamp);
    }

    static {
        // defaultInstance is assigned inside the registration call, so it is set before any
        // Builder constructor reads getDefaultInstance.
        GeneratedMessage.registerDefaultInstance(CounterEvent.class, defaultInstance = new CounterEvent());
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<CounterEvent, Builder> implements MessageOrBuilder {
        public Builder() {
            super(getDefaultInstance());
        }

        public final CounterEvent.Builder setCount(int count) {
            // copyOnWrite runs before each write into instance, and each setter returns the
            // builder so calls can be chained.
            this.copyOnWrite();
            setCountFor((CounterEvent) this.instance, count);
            return this;
        }

        public final CounterEvent.Builder setTimestamp(long timestamp) {
            this.copyOnWrite();
            setTimestampFor((CounterEvent) this.instance, timestamp);
            return this;
        }

        /**
         * The marker argument is ignored; case 2 of dynamicMethod calls this constructor with
         * null.
         */
        public Builder(MessageSwitch marker) {
            this();
        }

    }
}
