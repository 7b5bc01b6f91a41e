/*
 * CASES refers to ResultCodeMap.METHOD_CASES itself, so both share one array and see every change
 * to it.
 */
package unnamed;

/**
 * Case table of ContactDetails: the case number of each method constant, at the
 * constant minus one (the same table as ResultCodeMap's).
 */
public final class ContactDetailsSwitchMap {
    public static final int[] CASES = ResultCodeMap.METHOD_CASES;

    private ContactDetailsSwitchMap() {
    }
}
