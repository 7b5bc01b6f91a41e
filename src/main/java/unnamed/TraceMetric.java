/*
 * Holds one timing record: name, duration, client start time, string-to-long counters, string
 * custom attributes, nested subtraces and sessions. Builder methods call copyOnWrite and then
 * static helpers such as setNameOf, which call the instance's own setters. Scalar setters record
 * presence in bitField. List and map writers first swap in a writable copy of the field.
 * dynamicMethod answers numbered requests for a new instance, a builder, field info, the default
 * instance or the parser.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzfr;
import com.google.android.gms.internal.firebase_perf.zzhu;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TraceMetric extends DispatchType<TraceMetric, TraceMetric.Builder> implements MessageOrBuilder {
    /**
     * Shared empty message returned by getDefaultInstance and defaultInstance; every Builder
     * starts from it.
     */
    public static final TraceMetric DEFAULT_INSTANCE = new TraceMetric();
    /**
     * Created lazily in dynamicMethod; volatile, so a thread that reads it as non-null also sees
     * the fully built parser.
     */
    public static volatile TypedMessage<TraceMetric> PARSER;
    /**
     * Presence bits for scalar fields: 1 for name, 4 for durationUs, 8 for clientStartTimeUs.
     * Setting the name and then the duration gives 1 | 4 = 5.
     */
    public int bitField;
    public String name = "";
    public long durationUs;
    public long clientStartTimeUs;
    /**
     * Replaced by the result of e() the first time a write finds that a() returns false; see
     * getMutableCounters.
     */
    public zzfr<String, Long> counters = zzfr.c();
    public MutableList<TraceMetric> subtraces = emptyMutableList();
    public boolean sampled;
    public zzfr<String, String> customAttributes = zzfr.c();
    public MutableList<Session> sessions = emptyMutableList();

    static {
        // Registers the default instance with the base class when TraceMetric is loaded, before
        // any builder or parser exists.
        DispatchType.registerDefaultInstance(TraceMetric.class, DEFAULT_INSTANCE);
    }

    static final class CounterDefaults {
        /**
         * Default entry for the counters map, pairing a STRING key type with an INT64 value of 0;
         * dynamicMethod passes it to newMessageInfo.
         */
        public static final MapEntry<String, Long> defaultEntry = MapEntry.newDefaultInstance(zzhu.STRING, "", zzhu.INT64, 0L);
    }

    /**
     * Each mutator calls copyOnWrite before touching this.instance, then delegates to a static
     * helper on TraceMetric, and returns this so that calls can chain.
     */
    public static final class Builder extends DispatchType.GeneratedBuilder<TraceMetric, Builder> implements MessageOrBuilder {
        public final Builder setName(String str) {
            copyOnWrite();
            TraceMetric.setNameOf((TraceMetric) this.instance, str);
            return this;
        }

        public final Builder setDurationUs(long j) {
            copyOnWrite();
            TraceMetric.setDurationUsOf((TraceMetric) this.instance, j);
            return this;
        }

        public final Builder clearSessions() {
            copyOnWrite();
            TraceMetric.clearSessionsOf((TraceMetric) this.instance);
            return this;
        }

        /**
         * The argument is ignored; dynamicMethod uses this constructor with null to create a
         * builder.
         */
        public Builder(ResultCodeMap resultCodeMap) {
            this();
        }

        public Builder() {
            super(TraceMetric.defaultInstance());
        }

        public final Builder setClientStartTimeUs(long j) {
            copyOnWrite();
            TraceMetric.setClientStartTimeUsOf((TraceMetric) this.instance, j);
            return this;
        }

        public final Builder putAllCustomAttributes(Map<String, String> map) {
            copyOnWrite();
            TraceMetric.customAttributesOf((TraceMetric) this.instance).putAll(map);
            return this;
        }

        public final Builder putCounter(String name, long value) {
            // A null name throws before copyOnWrite, so the rejected call leaves the builder
            // unchanged.
            if (name == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            TraceMetric.countersOf((TraceMetric) this.instance).put(name, Long.valueOf(value));
            return this;
        }

        public final Builder addAllSessions(Iterable<? extends Session> values) {
            copyOnWrite();
            TraceMetric.addAllSessionsOf((TraceMetric) this.instance, values);
            return this;
        }

        public final Builder putAllCounters(Map<String, Long> map) {
            copyOnWrite();
            TraceMetric.countersOf((TraceMetric) this.instance).putAll(map);
            return this;
        }

        public final Builder addSubtraces(TraceMetric subtrace) {
            copyOnWrite();
            TraceMetric.addSubtracesOf((TraceMetric) this.instance, subtrace);
            return this;
        }

        public final Builder addAllSubtraces(Iterable<? extends TraceMetric> values) {
            copyOnWrite();
            TraceMetric.addAllSubtracesOf((TraceMetric) this.instance, values);
            return this;
        }

        public final Builder addSessions(Session value) {
            copyOnWrite();
            TraceMetric.addSessionsOf((TraceMetric) this.instance, value);
            return this;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static final class AttributeDefaults {
        /**
         * Default entry for the custom attributes map, with STRING types for both key and value;
         * also passed to newMessageInfo.
         */
        public static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(zzhu.STRING, "", zzhu.STRING, "");
    }

    public final Map<String, Long> getMutableCounters() {
        // When a() returns false, the map is replaced by e() and stored in the field. Later writes
        // through countersOf then land in the stored map.
        if (!this.counters.a()) {
            this.counters = this.counters.e();
        }
        return this.counters;
    }

    public final void addSessions(Session session) {
        // Null is rejected before ensureSessionsIsMutable runs, so a failed add never copies the
        // list.
        if (session == null) {
            throw new NullPointerException();
        }
        ensureSessionsIsMutable();
        this.sessions.add(session);
    }

    public final void setDurationUs(long j) {
        // Marks durationUs as set; hasDurationUs tests this bit, so a duration explicitly set to 0
        // still counts as present.
        this.bitField |= 4;
        this.durationUs = j;
    }

    public final void setClientStartTimeUs(long j) {
        this.bitField |= 8;
        this.clientStartTimeUs = j;
    }

    public static void setDurationUsOf(TraceMetric traceMetric, long j) {
        traceMetric.setDurationUs(j);
    }

    public static void addAllSubtracesOf(TraceMetric traceMetric, Iterable iterable) {
        traceMetric.addAllSubtraces(iterable);
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        // Null throws before bit 1 is set, so the name keeps its previous value and presence.
        if (str == null) {
            throw new NullPointerException();
        }
        this.bitField |= 1;
        this.name = str;
    }

    public final long getClientStartTimeUs() {
        return this.clientStartTimeUs;
    }

    public static void setNameOf(TraceMetric traceMetric, String str) {
        traceMetric.setName(str);
    }

    public final Map<String, String> getMutableCustomAttributes() {
        if (!this.customAttributes.a()) {
            this.customAttributes = this.customAttributes.e();
        }
        return this.customAttributes;
    }

    public final boolean hasDurationUs() {
        return (this.bitField & 4) != 0;
    }

    /**
     * Returns the field's list itself, not a read-only view as the two map getters do.
     */
    public final List<Session> getSessionsList() {
        return this.sessions;
    }

    public static void setClientStartTimeUsOf(TraceMetric traceMetric, long j) {
        traceMetric.setClientStartTimeUs(j);
    }

    public final int getCountersCount() {
        return this.counters.size();
    }

    public final Map<String, Long> getCountersMap() {
        return Collections.unmodifiableMap(this.counters);
    }

    public final List<TraceMetric> getSubtracesList() {
        return this.subtraces;
    }

    public final Map<String, String> getCustomAttributesMap() {
        return Collections.unmodifiableMap(this.customAttributes);
    }

    public final void addSubtraces(TraceMetric subtrace) {
        if (subtrace == null) {
            throw new NullPointerException();
        }
        ensureSubtracesIsMutable();
        this.subtraces.add(subtrace);
    }

    public static void clearSessionsOf(TraceMetric traceMetric) {
        traceMetric.clearSessions();
    }

    public final void addAllSubtraces(Iterable<? extends TraceMetric> iterable) {
        ensureSubtracesIsMutable();
        MessageLiteBase.addAll(iterable, this.subtraces);
    }

    /**
     * Called before every subtrace add. Elements are never added to a list whose isMutable is
     * false; the mutable copy replaces the field.
     */
    public final void ensureSubtracesIsMutable() {
        if (!this.subtraces.isMutable()) {
            this.subtraces = DispatchType.mutableCopy(this.subtraces);
        }
    }

    public final void addAllSessions(Iterable<? extends Session> iterable) {
        ensureSessionsIsMutable();
        MessageLiteBase.addAll(iterable, this.sessions);
    }

    public static TraceMetric getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllSessionsOf(TraceMetric traceMetric, Iterable iterable) {
        traceMetric.addAllSessions(iterable);
    }

    public final void ensureSessionsIsMutable() {
        if (!this.sessions.isMutable()) {
            this.sessions = DispatchType.mutableCopy(this.sessions);
        }
    }

    public static TraceMetric defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void clearSessions() {
        // Assigns a new empty list instead of emptying the old one, so a list already obtained
        // from getSessionsList keeps its elements.
        this.sessions = emptyMutableList();
    }

    public static Map customAttributesOf(TraceMetric traceMetric) {
        return traceMetric.getMutableCustomAttributes();
    }

    public static Map countersOf(TraceMetric traceMetric) {
        return traceMetric.getMutableCounters();
    }

    public static void addSubtracesOf(TraceMetric traceMetric, TraceMetric subtrace) {
        traceMetric.addSubtraces(subtrace);
    }

    public static void addSessionsOf(TraceMetric traceMetric, Session session) {
        traceMetric.addSessions(session);
    }

    @Override
    public final Object dynamicMethod(int i, Object first, Object second) {
        // Dispatches on METHOD_CASES[i - 1]; first and second are unused. An i of 0 or beyond the
        // table size throws an index exception.
        switch (ResultCodeMap.METHOD_CASES[i - 1]) {
            case 1:
                // Case 1 gives a fresh empty message and case 2 a new builder over the default
                // instance.
                return new TraceMetric();
            case 2:
                return new Builder(null);
            case 3:
                // Hands the two map default entries and the element classes for subtraces and
                // sessions to newMessageInfo, together with the default instance.
                Object[] objArr = new Object[]{"", "", "", "", "", "", CounterDefaults.defaultEntry, "", TraceMetric.class, "", AttributeDefaults.defaultEntry, "", Session.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the parser is built once under the class lock, and later
                // calls return the volatile field without locking.
                TypedMessage<TraceMetric> obj = PARSER;
                if (obj == null) {
                    synchronized (TraceMetric.class) {
                        obj = PARSER;
                        if (obj == null) {
                            obj = new DispatchType.LiteParser<>(DEFAULT_INSTANCE);
                            PARSER = obj;
                        }
                    }
                }
                return obj;
            case 6:
                // Case 6 returns the byte 1, case 7 returns null, and any other table value throws
                // UnsupportedOperationException.
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
