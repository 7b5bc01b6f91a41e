/*
 * ORDINAL_MAP is the same array instance as ResultCodeMap.METHOD_CASES, so a write to either shows
 * in both.
 */
package unnamed;

/**
 * Case table of SettingsMessage2: the case number of each method constant, at the
 * constant minus one (the same table as ResultCodeMap's).
 */
public final class EnumOrdinalMap {
    public static final int[] ORDINAL_MAP = ResultCodeMap.METHOD_CASES;

    private EnumOrdinalMap() {
    }
}
