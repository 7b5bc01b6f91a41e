/*
 * Numbers seven states as int constants 1 to 7 in a non-instantiable holder.
 */
package unnamed;

/**
 * The seven message operations as numbered states (FIRST = 1 ... SEVENTH = 7).
 */
public final class StateTable {
    private StateTable() {
    }

    public static final class State {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
        public static final int THIRD = 3;
        public static final int FOURTH = 4;
        public static final int FIFTH = 5;
        public static final int SIXTH = 6;
        public static final int SEVENTH = 7;

        private State() {
        }

        /**
         * Builds a new array on every call, so a caller may change it without affecting others.
         */
        public static int[] values() {
            return new int[] {FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH};
        }
    }
}
