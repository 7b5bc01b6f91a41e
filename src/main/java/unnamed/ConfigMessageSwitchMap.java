/*
 * methods is the very array ResultCodeMap.METHOD_CASES, not a copy, so a change made through
 * either name shows in both.
 */
package unnamed;

/**
 * Case table of ConfigMessage: the case number of each method constant, at the
 * constant minus one (the same table as ResultCodeMap's).
 */
public final class ConfigMessageSwitchMap {
    public static final int[] methods = ResultCodeMap.METHOD_CASES;

    private ConfigMessageSwitchMap() {
    }
}
