/*
 * methodIndex is the very same array object as ResultCodeMap.METHOD_CASES, so a change to one
 * shows in both.
 */
package unnamed;

/**
 * Case table of ProtoStringMessage: the case number of each method constant, at the
 * constant minus one (the same table as ResultCodeMap's).
 */
public final class SwitchMaps {
    public static final int[] methodIndex = ResultCodeMap.METHOD_CASES;

    private SwitchMaps() {
    }
}
