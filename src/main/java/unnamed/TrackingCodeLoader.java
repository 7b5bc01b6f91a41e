/*
 * The Factory is set up once with setup and then makes one loader per screen, each bound to its
 * own fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Loads the tracking code of the session for a screen and hands it to the callback it was set up
 * with.
 */
public class TrackingCodeLoader {
    public final Fragment owner;
    public final SessionCallbacks sessionCallbacks;
    public final ResultCallback<String> callback;

    public TrackingCodeLoader(Fragment owner, SessionCallbacks sessionCallbacks, ResultCallback<String> callback) {
        this.owner = owner;
        this.sessionCallbacks = sessionCallbacks;
        this.callback = callback;
    }

    /**
     * Makes the loader of a screen with what setup gave last.
     */
    public static class Factory {
        public SessionCallbacks sessionCallbacks;
        public ResultCallback<String> callback;

        /**
         * A later setup call affects only loaders made after it, because each loader copies the
         * references into final fields.
         */
        public void setup(SessionCallbacks sessionCallbacks, ResultCallback<String> callback) {
            this.sessionCallbacks = sessionCallbacks;
            this.callback = callback;
        }

        public TrackingCodeLoader create(Fragment owner) {
            // Before setup has run, this gives a loader with null callbacks.
            return new TrackingCodeLoader(owner, sessionCallbacks, callback);
        }
    }
}
