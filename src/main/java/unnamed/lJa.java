package unnamed;

/**
 * Callbacks of a loader; every one is optional (see EmptyLoaderCallbacks).
 */
public interface lJa {
}
