/*
 * Holds a SessionManager and the session last passed to updateSession; the field is just what the
 * latest call set.
 */
package unnamed;

/**
 * Follows the session of a SessionManager; updateSession hands it the current one (null once the
 * session has ended).
 */
public class SessionController {

    public final SessionManager sessionManager;
    public SessionManager.Session session;

    public SessionController(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void updateSession(SessionManager.Session session) {
        this.session = session;
    }
}
