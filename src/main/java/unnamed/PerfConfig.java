/*
 * A protocol-buffer lite message with two string fields, three int fields and a bit-field int. The
 * generated-message runtime works with it through dynamicMethod, which creates instances and
 * builders, gives field metadata and the shared default instance, and builds a parser lazily. The
 * default instance is registered when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzby;
import com.google.android.gms.internal.firebase_perf.zzcu;
import com.google.android.gms.internal.firebase_perf.zzdb;

public final class PerfConfig extends GeneratedMessageLite<PerfConfig, PerfConfig.Builder> implements MessageOrBuilder {
    /**
     * The single shared default, registered in the static block. dynamicMethod and the builder
     * constructor also hand it out.
     */
    public static final PerfConfig DEFAULT_INSTANCE = new PerfConfig();
    /**
     * Volatile, so that a parser stored inside the synchronized block is seen fully built by
     * threads that read it without the lock.
     */
    public static volatile Parser<PerfConfig> PARSER = null;

    public int bitField0;
    public String firstString = "";
    public int firstInt;
    public String secondString = "";
    public int secondInt;
    public int thirdInt;

    public static PerfConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PerfConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The method-kind number i starts at 1, so it is shifted down by one to index the switch
        // map, whose value picks the case.
        switch (ProtocolSwitchMap.SWITCH_MAP[i - 1]) {
            case 1:
                return new PerfConfig();
            case 2:
                return new Builder(null);
            case 3:
                // Object table passed to newMessageInfo together with the default instance,
                // describing the message's fields to the runtime.
                Object[] objArr = new Object[9];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = zzcu.d();
                objArr[5] = "";
                objArr[6] = zzdb.d();
                objArr[7] = "";
                objArr[8] = zzby.d();
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked creation: the first read skips the lock once a parser exists. The
                // second read, under the class lock, stops two threads from each creating one.
                Parser<PerfConfig> parser = PARSER;
                if (parser == null) {
                    Class<PerfConfig> cls = PerfConfig.class;
                    synchronized (cls) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.LiteParser<>(DEFAULT_INSTANCE);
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
                // Any mapped value outside 1 to 7 is rejected.
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.GeneratedBuilder<PerfConfig, Builder> implements MessageOrBuilder {
        public Builder() {
            super(PerfConfig.getDefaultInstance());
        }

        /**
         * The argument is ignored; this overload just runs the no-argument constructor, which
         * starts from the default instance.
         */
        public Builder(ProtocolSwitchMap protocolSwitchMap) {
            this();
        }
    }
}
