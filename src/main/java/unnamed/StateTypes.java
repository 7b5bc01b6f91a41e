/*
 * Numbers seven states as lettered int constants 1 to 7 in a non-instantiable holder.
 */
package unnamed;

/**
 * The seven message operations as lettered states (ALPHA = 1 ... GOLF = 7).
 */
public final class StateTypes {
    private StateTypes() {
    }

    public static final class State {
        public static final int ALPHA = 1;
        public static final int BRAVO = 2;
        public static final int CHARLIE = 3;
        public static final int DELTA = 4;
        public static final int ECHO = 5;
        public static final int FOXTROT = 6;
        public static final int GOLF = 7;

        private State() {
        }

        /**
         * Returns a fresh array each call, in ascending order from ALPHA to GOLF.
         */
        public static int[] values() {
            return new int[] {ALPHA, BRAVO, CHARLIE, DELTA, ECHO, FOXTROT, GOLF};
        }
    }
}
