/*
 * Builds a static lookup table that gives each listed StateTable.State constant a case number from
 * 1 to 7, with the same assignments as ConnectionStateSwitchMap.
 */
package unnamed;

public final class ProtocolStateSwitchMap {
    public static final int[] ordinalMap;

    static {
        // The table length comes from StateTable.State.values(). Each entry below sits at its
        // State constant minus one, and any slot left unassigned stays 0.
        ordinalMap = new int[StateTable.State.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0. For example, FIFTH still gets 2 and SECOND gets 7.
        try {
            ordinalMap[StateTable.State.FOURTH - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[StateTable.State.FIFTH - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[StateTable.State.THIRD - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[StateTable.State.SIXTH - 1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[StateTable.State.SEVENTH - 1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[StateTable.State.FIRST - 1] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[StateTable.State.SECOND - 1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
