package unnamed;

/**
 * A view model kept in a {@link ResourceRegistry}; it is told through onCleared() when the
 * registry drops it.
 */
public abstract class ViewModel {

    /**
     * Called once when the view model is no longer used.
     */
    public void onCleared() {
    }
}
