/*
 * Builds a lookup table from LiteMessage.Operation constants to case numbers 1 to 7, sized by the
 * count of Operation values. Each slot index is the constant minus one, and any slot that is never
 * set stays 0.
 */
package unnamed;

public final class EnumIndexMap {
    public static final int[] CASES = new int[LiteMessage.Operation.values().length];

    static {
        // Each write has its own try, so a NoSuchFieldError for one constant leaves only that slot
        // at 0 while the other slots still load.
        try {
            CASES[LiteMessage.Operation.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[LiteMessage.Operation.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[LiteMessage.Operation.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[LiteMessage.Operation.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[LiteMessage.Operation.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[LiteMessage.Operation.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[LiteMessage.Operation.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
