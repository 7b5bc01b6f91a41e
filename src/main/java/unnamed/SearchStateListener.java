/*
 * Three callbacks, for a state change, an int progress and the finish, each with an empty default,
 * so any event left unimplemented is ignored.
 */
package unnamed;

/**
 * Hears about the corporate search state that the profile manager keeps; a listener overrides the
 * events it cares for.
 */
public interface SearchStateListener {

    default void onSearchStateChanged() {
    }

    default void onSearchProgress(int progress) {
    }

    default void onSearchFinished() {
    }
}
