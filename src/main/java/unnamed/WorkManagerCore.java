package unnamed;

/**
 * The work manager as the cancelling runnables use it.
 */
public interface WorkManagerCore extends WorkManagerContext {
}
