/*
 * Both arrays are the same ResultCodeMap.METHOD_CASES object, so an element changed through either
 * one is changed everywhere.
 */
package unnamed;

/**
 * Case table of LiteMessage and ClientInfoMessage: the case number of each method constant, at the
 * constant minus one (the same table as ResultCodeMap's).
 */
public final class MethodSwitchMap {
    public static final int[] cases = ResultCodeMap.METHOD_CASES;
    public static final int[] mapping = ResultCodeMap.METHOD_CASES;

    private MethodSwitchMap() {
    }
}
