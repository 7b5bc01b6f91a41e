/*
 * Lookup table for switching on DispatchType.Method values. It has one slot per Method value, and
 * each listed constant gets a case number from 1 to 7. Unlisted slots stay 0. Each assignment has
 * its own try, so a NoSuchFieldError skips only that one entry.
 */
package unnamed;

public final class ProtocolSwitchMap {
    public static final int[] SWITCH_MAP = new int[DispatchType.Method.values().length];

    static {
        try {
            // The constants act as 1-based numbers, so each is shifted down by one to index the
            // array. For example, a constant equal to 1 fills slot 0.
            SWITCH_MAP[DispatchType.Method.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError ne) {
        }
        try {
            SWITCH_MAP[DispatchType.Method.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError ne) {
        }
        try {
            SWITCH_MAP[DispatchType.Method.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError ne) {
        }
        try {
            SWITCH_MAP[DispatchType.Method.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError ne) {
        }
        try {
            SWITCH_MAP[DispatchType.Method.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError ne) {
        }
        try {
            SWITCH_MAP[DispatchType.Method.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError ne) {
        }
        try {
            SWITCH_MAP[DispatchType.Method.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError ne) {
        }
    }
}
