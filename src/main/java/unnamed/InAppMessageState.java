/*
 * Holds one timer start time that callers set and read; a new instance starts at 0.
 */
package unnamed;

/**
 * The state of an in-app message's timer: when it started, 0 while unset.
 */
public class InAppMessageState {
    public long timerStart;

    public long getTimerStart() {
        return timerStart;
    }

    public void setTimerStart(long timerStart) {
        this.timerStart = timerStart;
    }
}
