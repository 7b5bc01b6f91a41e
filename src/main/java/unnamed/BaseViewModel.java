/*
 * Ties clearing to a release hook: onCleared runs the platform's clearing first, then release.
 */
package unnamed;

/**
 * View model that releases what it holds when it is cleared.
 */
public abstract class BaseViewModel extends ViewModel {

    /**
     * Frees the view model's resources; subclasses that hold any extend it.
     */
    public void release() {
    }

    @Override
    public void onCleared() {
        super.onCleared();
        release();
    }
}
