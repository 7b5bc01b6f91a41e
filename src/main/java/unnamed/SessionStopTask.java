/*
 * A Runnable that clears the session manager's scheduled flag and then invokes its callback's
 * onStop, in that order.
 */
package unnamed;

public final class SessionStopTask implements Runnable
{
    public final SessionManager owner;
    
    public SessionStopTask(final SessionManager owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        SessionManager.setScheduled(this.owner, false);
        SessionManager.getCallback(this.owner).onStop();
    }
}
