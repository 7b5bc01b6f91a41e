/*
 * Adds a session start time to the inherited timer start; both are plain fields that start at 0
 * and are set by callers.
 */
package unnamed;

/**
 * The state of an in-app message in the session: when its session started, 0 while unset.
 */
public class InAppState extends InAppMessageState {
    public long sessionStart;

    public long getSessionStart() {
        return sessionStart;
    }

    public void setSessionStart(long sessionStart) {
        this.sessionStart = sessionStart;
    }
}
