/*
 * Connects the corporate profile manager to the parts that react to it: the manager reports each
 * corporate state through notifyState, and search state listeners are added and taken off through
 * the other two methods.
 */
package unnamed;

/**
 * Takes the state of the corporate user as the profile manager reports it, and the search state
 * listeners registered with the manager: dispatch registers a listener, post removes it.
 */
public interface CorporateStateNotifier {

    void notifyState(State state);

    void dispatch(SearchStateListener listener);

    void post(SearchStateListener listener);

    /**
     * A state of the corporate user.
     */
    abstract class State {

        /**
         * The corporate profile was logged out and its data removed.
         */
        public static final class LoggedOut extends State {
            /**
             * The only instance of the logged-out state, because the constructor is private; a
             * state can therefore be tested by identity.
             */
            public static final LoggedOut INSTANCE = new LoggedOut();

            private LoggedOut() {
            }
        }
    }
}
