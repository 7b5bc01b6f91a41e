/*
 * Fills a lookup table during class initialization so that a switch can use case numbers 1 through
 * 7 for the operation constants.
 */
package unnamed;

// Maps each operation constant to its case number in a switch.
public final class EnumSwitchMap {
    /**
     * A constant with value k fills index k - 1, so values must run from 1 to the array length or
     * the store throws ArrayIndexOutOfBoundsException; slots never assigned stay 0, which matches
     * no case.
     */
    public static final int[] ordinalMap = new int[ProtoMessage.Operation.values().length];

    static {
        try {
            // Each store sits in its own try so that a constant missing at run time raises
            // NoSuchFieldError only for its own slot, which keeps 0, while the rest still fill.
            ordinalMap[ProtoMessage.Operation.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Operation.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Operation.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Operation.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Operation.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Operation.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Operation.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
