/*
 * Three int constants, 1, 2 and 3, also gathered in that order in VALUES.
 */
package unnamed;

public final class SequenceConstants {

    public final static int FIRST = 1;

    public final static int SECOND = 2;

    public final static int THIRD = 3;

    public final static int[] VALUES = new int[]{FIRST, SECOND, THIRD};
}
