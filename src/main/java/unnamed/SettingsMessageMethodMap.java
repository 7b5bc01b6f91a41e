/*
 * Holds the same array reference as ResultCodeMap.METHOD_CASES rather than a copy, so the two
 * tables always agree.
 */
package unnamed;

/**
 * Case table of SettingsMessage: the case number of each method constant, at the
 * constant minus one (the same table as ResultCodeMap's).
 */
public final class SettingsMessageMethodMap {
    public static final int[] ordinals = ResultCodeMap.METHOD_CASES;

    private SettingsMessageMethodMap() {
    }
}
