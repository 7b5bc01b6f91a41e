/*
 * Protobuf-lite style message with four repeated fields: two lists of longs (ids and keys) and two
 * lists of messages (CounterEvent items and LongListMessage entries). Changes go through Builder,
 * which calls copyOnWrite and then hands its instance to a static helper that forwards to the
 * matching instance mutator. Repeated fields start as shared empty lists. The first add or remove
 * replaces a list with a modifiable copy, so the shared empties and lists other messages hold are
 * not changed in place. dynamicMethod answers the generated-message runtime's requests for new
 * instances, builders, message info, the default instance and the parser.
 */
package unnamed;

import java.util.List;

public final class ChangeSet extends GeneratedMessage<ChangeSet, ChangeSet.Builder>
        implements MessageOrBuilder {
    /**
     * The one shared default, created and registered with GeneratedMessage in the static block;
     * newBuilder and both default-instance getters return it.
     */
    public static final ChangeSet DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod. It is volatile so that a thread seeing the field non-null
     * also sees the fully built parser.
     */
    public static volatile Parser<ChangeSet> PARSER;
    /**
     * Each list field starts as a shared empty list, and the mutators swap in a modifiable copy
     * before changing it.
     */
    public ValueBuilder<LongListMessage> entries_ = GeneratedMessage.emptyProtobufList();
    public LongList ids_ = GeneratedMessage.emptyLongList();
    public ValueBuilder<CounterEvent> items_ = GeneratedMessage.emptyProtobufList();
    public LongList keys_ = GeneratedMessage.emptyLongList();

    /**
     * Every mutator calls copyOnWrite first, which separates the instance being edited from any
     * message already built, and then delegates to the static helper on ChangeSet.
     */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ChangeSet, ChangeSet.Builder> implements MessageOrBuilder {
        public Builder() {
            super(ChangeSet.getDefaultInstanceForType());
        }

        public final Builder addAllIds(Iterable<? extends Long> iterable) {
            copyOnWrite();
            ChangeSet.addAllIdsTo((ChangeSet) instance, iterable);
            return this;
        }

        public final Builder addAllKeys(Iterable<? extends Long> iterable) {
            copyOnWrite();
            ChangeSet.addAllKeysTo((ChangeSet) instance, iterable);
            return this;
        }

        public final Builder addAllItems(Iterable<? extends CounterEvent> iterable) {
            copyOnWrite();
            ChangeSet.addAllItemsTo((ChangeSet) instance, iterable);
            return this;
        }

        public final Builder addAllEntries(Iterable<? extends LongListMessage> iterable) {
            copyOnWrite();
            ChangeSet.addAllEntriesTo((ChangeSet) instance, iterable);
            return this;
        }

        public final Builder clearIds() {
            copyOnWrite();
            ChangeSet.clearIdsOf((ChangeSet) instance);
            return this;
        }

        public final Builder clearKeys() {
            copyOnWrite();
            ChangeSet.clearKeysOf((ChangeSet) instance);
            return this;
        }

        /**
         * The argument is ignored; dynamicMethod calls this with null to create builders.
         */
        public Builder(MessageSwitch messageSwitch) {
            this();
        }

        public final Builder removeItem(int i) {
            copyOnWrite();
            ChangeSet.removeItemFrom((ChangeSet) instance, i);
            return this;
        }

        public final Builder removeEntry(int i) {
            copyOnWrite();
            ChangeSet.removeEntryFrom((ChangeSet) instance, i);
            return this;
        }
    }

    static {
        ChangeSet changeSet = new ChangeSet();
        DEFAULT_INSTANCE = changeSet;
        GeneratedMessage.registerDefaultInstance(ChangeSet.class, changeSet);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChangeSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChangeSet getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int operation, Object first, Object second) {
        // The operation code is mapped through MessageSwitch.SWITCH_MAP before dispatch, so the
        // cases follow that table rather than the raw value. Operation 0 indexes -1 and throws
        // ArrayIndexOutOfBoundsException, and a mapped value outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (MessageSwitch.SWITCH_MAP[operation - 1]) {
            case 1:
                return new ChangeSet();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objArr = {
                        "", "", "", CounterEvent.class, "", LongListMessage.class
                };
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the unlocked read covers the common case, and the second
                // read under the class lock stops two threads from each creating a parser.
                Parser<ChangeSet> parser = PARSER;
                if (parser == null) {
                    synchronized (ChangeSet.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Returns the byte 1 for this operation without checking any field.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final void addAllEntries(Iterable<? extends LongListMessage> iterable) {
        ensureEntriesIsMutable();
        MessageLiteBase.addAll(iterable, this.entries_);
    }

    public final void addAllKeys(Iterable<? extends Long> iterable) {
        // The long lists are copied inline rather than through an ensure method; the check is the
        // same as for the message lists.
        if (!this.keys_.isModifiable()) {
            this.keys_ = GeneratedMessage.copyLongList(this.keys_);
        }
        // The values are added to the list chosen above, never to the shared empty one, which
        // leaves other messages unchanged.
        MessageLiteBase.addAll(iterable, this.keys_);
    }

    public final void clearKeys() {
        // Clearing swaps in the shared empty list instead of emptying the current list in place,
        // so a list another message shares is untouched and no copy is made.
        this.keys_ = GeneratedMessage.emptyLongList();
    }

    public final void removeEntry(int i) {
        ensureEntriesIsMutable();
        // The copy is made before the removal, so an index outside 0 to count-1 is left to the
        // list to reject after copying.
        this.entries_.remove(i);
    }

    public final void addAllIds(Iterable<? extends Long> iterable) {
        if (!this.ids_.isModifiable()) {
            this.ids_ = GeneratedMessage.copyLongList(this.ids_);
        }
        MessageLiteBase.addAll(iterable, this.ids_);
    }

    public final void clearIds() {
        this.ids_ = GeneratedMessage.emptyLongList();
    }

    public final void removeItem(int i) {
        ensureItemsIsMutable();
        this.items_.remove(i);
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public final List<Long> getIdsList() {
        return this.ids_;
    }

    public final int getIdsCount() {
        return this.ids_.size();
    }

    public final CounterEvent getItem(int index) {
        return this.items_.get(index);
    }

    public final List<CounterEvent> getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final List<Long> getKeysList() {
        return this.keys_;
    }

    public final int getKeysCount() {
        return this.keys_.size();
    }

    /**
     * Mutators call this before touching items_. A list that is already modifiable is kept, so
     * repeated adds copy only once.
     */
    public final void ensureItemsIsMutable() {
        if (!this.items_.isModifiable()) {
            this.items_ = GeneratedMessage.copyList(this.items_);
        }
    }

    public final void addAllItems(Iterable<? extends CounterEvent> iterable) {
        ensureItemsIsMutable();
        MessageLiteBase.addAll(iterable, this.items_);
    }

    public final List<LongListMessage> getEntriesList() {
        return this.entries_;
    }

    public final int getEntriesCount() {
        return this.entries_.size();
    }

    public final void ensureEntriesIsMutable() {
        if (!this.entries_.isModifiable()) {
            this.entries_ = GeneratedMessage.copyList(this.entries_);
        }
    }

    public final LongListMessage getEntry(int index) {
        return this.entries_.get(index);
    }

    /**
     * These static helpers let Builder reach the instance mutators on the message it holds. Each
     * one forwards its arguments unchanged.
     */
    public static void addAllItemsTo(ChangeSet instance, Iterable values) {
        instance.addAllItems(values);
    }

    public static void addAllEntriesTo(ChangeSet instance, Iterable values) {
        instance.addAllEntries(values);
    }

    public static void clearKeysOf(ChangeSet instance) {
        instance.clearKeys();
    }

    public static void removeEntryFrom(ChangeSet instance, int index) {
        instance.removeEntry(index);
    }

    public static void addAllKeysTo(ChangeSet instance, Iterable values) {
        instance.addAllKeys(values);
    }

    public static void clearIdsOf(ChangeSet instance) {
        instance.clearIds();
    }

    public static void removeItemFrom(ChangeSet instance, int index) {
        instance.removeItem(index);
    }

    public static void addAllIdsTo(ChangeSet instance, Iterable values) {
        instance.addAllIds(values);
    }
}
