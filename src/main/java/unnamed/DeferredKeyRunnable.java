/*
 * Holds a session manager and a key so that running it later passes the key to handleKey on the
 * handler of that manager's owner.
 */
package unnamed;

public class DeferredKeyRunnable implements Runnable {

    @Override
    public void run() {
        ActionHandler2.getOwner(sessionManager).getHandler().handleKey(key);
    }

    public final ActionHandler2 sessionManager;
    public final String key;

    public DeferredKeyRunnable(ActionHandler2 sessionManager, String key) {
        this.sessionManager = sessionManager;
        this.key = key;
    }
}
