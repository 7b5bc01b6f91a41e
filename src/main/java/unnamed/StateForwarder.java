/*
 * Callback adapter that passes each boolean state change on to the SessionManager given at
 * construction, together with its token from SessionManager.getToken.
 */
package unnamed;

public final class StateForwarder implements StateCallback {

    public final SessionManager target;

    public StateForwarder(SessionManager sessionManager) {
        target = sessionManager;
    }

    @Override
    public final void onStateChanged(boolean state) {
        SessionManager sessionManager = target;
        sessionManager.onStatus(state, SessionManager.getToken(sessionManager));
    }
}
