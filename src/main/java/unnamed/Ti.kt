/*
 * Subclasses override a() for clean-up; onCleared runs the superclass's clearing first.
 */
package unnamed

/**
 * A view model with the clean-up hook a(), which runs when the view model is cleared.
 */
abstract class Ti : ViewModel() {

    open fun a() {
    }

    override fun onCleared() {
        super.onCleared()
        a()
    }
}
