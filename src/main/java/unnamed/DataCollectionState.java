/*
 * Immutable: enabled is fixed at construction, so a change needs a new instance.
 */
package unnamed;

/**
 * Whether data collection is on; announced to those registered for it.
 */
public final class DataCollectionState {
    public final boolean enabled;

    public DataCollectionState(boolean enabled) {
        this.enabled = enabled;
    }
}
