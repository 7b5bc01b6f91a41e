/*
 * Holds a repeated long field and an optional int limit as a generated-style message. The Builder
 * changes its instance only through static helpers that call the message's own setters. Presence
 * of limit is tracked by bit 1 of bitField0, and the values list is copied on first write when it
 * is not modifiable. dispatch answers framework requests such as new instances, builders, the
 * default instance and a lazily built shared parser.
 */
package unnamed;

import java.util.List;

public final class LongListMessage extends GeneratedMessage<LongListMessage, LongListMessage.Builder> implements MessageOrBuilder {
    public static volatile Parser<LongListMessage> PARSER;
    public static final LongListMessage DEFAULT_INSTANCE = new LongListMessage();
    public int bitField0;
    public int limit;
    public ProtoLongList values = GeneratedMessage.emptyLongList();

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<LongListMessage, Builder> implements MessageOrBuilder {
        public Builder(MessageSwitch messageSwitch) {
            this();
        }

        public Builder() {
            super(LongListMessage.getDefaultInstance());
        }

        /**
         * Each Builder mutator calls copyOnWrite before touching instance, then delegates through
         * a static helper to the message's setter.
         */
        public final Builder addValue(long value) {
            copyOnWrite();
            LongListMessage.addValueOf((LongListMessage) this.instance, value);
            return this;
        }

        public final Builder setLimit(int limit) {
            copyOnWrite();
            LongListMessage.setLimitOf((LongListMessage) this.instance, limit);
            return this;
        }

        public final Builder clearValues() {
            copyOnWrite();
            LongListMessage.clearValuesOf((LongListMessage) this.instance);
            return this;
        }

        public final Builder addAllValues(Iterable<? extends Long> iterable) {
            copyOnWrite();
            LongListMessage.addAllValuesOf((LongListMessage) this.instance, iterable);
            return this;
        }
    }

    static {
        GeneratedMessage.registerDefaultInstance(LongListMessage.class, DEFAULT_INSTANCE);
    }

    public LongListMessage() {
    }

    /**
     * A list that reports itself as not modifiable is replaced by a mutable copy, so addValue and
     * addAllValues never write into it.
     */
    public final void ensureValuesIsMutable() {
        if (!this.values.isModifiable()) {
            this.values = GeneratedMessage.mutableCopy(this.values);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LongListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void addValue(long value) {
        ensureValuesIsMutable();
        this.values.addLong(value);
    }

    public final void setLimit(int value) {
        // The presence bit is set even for zero, so hasLimit returns true after setLimit(0).
        this.bitField0 |= 1;
        this.limit = value;
    }

    public final boolean hasLimit() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final List<Long> getValuesList() {
        // Returns the backing list itself, not a copy.
        return this.values;
    }

    public final long getValue(int index) {
        return this.values.getLong(index);
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final void clearValues() {
        // Assigns emptyLongList() instead of clearing in place, so a list obtained earlier from
        // getValuesList keeps its elements. The next add goes through ensureValuesIsMutable.
        this.values = GeneratedMessage.emptyLongList();
    }

    public final void addAllValues(Iterable<? extends Long> values2) {
        ensureValuesIsMutable();
        MessageLiteBase.addAll(values2, this.values);
    }

    @Override
    public final Object dispatch(int operation, Object arg0, Object arg1) {
        // operation is 1-based and indexes MessageSwitch.operations at operation - 1. The mapped
        // code picks the case, and any unlisted code throws UnsupportedOperationException.
        switch (MessageSwitch.operations[operation - 1]) {
            case 1:
                return new LongListMessage();
            case 2:
                return new Builder((MessageSwitch) null);
            case 3:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking. The volatile read skips the lock once PARSER is set, and
                // the second read under the class lock keeps two threads from each building a
                // parser.
                Parser<LongListMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LongListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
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

    public static void setLimitOf(LongListMessage message, int limit) {
        message.setLimit(limit);
    }

    public static void addValueOf(LongListMessage message, long value) {
        message.addValue(value);
    }

    public static void addAllValuesOf(LongListMessage message, Iterable iterable) {
        message.addAllValues(iterable);
    }

    public static void clearValuesOf(LongListMessage message) {
        message.clearValues();
    }
}
