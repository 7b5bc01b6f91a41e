/*
 * Carries one active flag for a change of active state.
 */
package unnamed;

/**
 * A change of the active state of what an ad is shown in.
 */
public class StateChange {
    public final boolean active;

    public StateChange(boolean active) {
        this.active = active;
    }
}
