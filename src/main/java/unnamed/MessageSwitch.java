/*
 * All three arrays are the same array object as ResultCodeMap.METHOD_CASES. Writing an element
 * through any of them changes it for every user of the table.
 */
package unnamed;

/**
 * Case table of ChangeSet, CounterEvent and LongListMessage: the case number of each method constant, at the
 * constant minus one (the same table as ResultCodeMap's).
 */
public final class MessageSwitch {
    public static final int[] SWITCH_MAP = ResultCodeMap.METHOD_CASES;
    public static final int[] methodToInvoke = ResultCodeMap.METHOD_CASES;
    public static final int[] operations = ResultCodeMap.METHOD_CASES;

    private MessageSwitch() {
    }
}
