/*
 * Builds a lookup table sized to StateTypes.State.values() that maps each named state, stored at
 * its value minus one, to a case number from 1 to 7; slots left unset stay 0.
 */
package unnamed;

public final class EnumOrdinalMap2 {
    public static final int[] stateSwitchMap = new int[StateTypes.State.values().length];

    static {
        // Each store sits in its own try, so a NoSuchFieldError for one constant skips just that
        // entry and the rest are still filled.
        try {
            stateSwitchMap[StateTypes.State.DELTA - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateSwitchMap[StateTypes.State.ECHO - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateSwitchMap[StateTypes.State.CHARLIE - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateSwitchMap[StateTypes.State.FOXTROT - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateSwitchMap[StateTypes.State.GOLF - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stateSwitchMap[StateTypes.State.ALPHA - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            stateSwitchMap[StateTypes.State.BRAVO - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
