/*
 * Declares a view contract bound to EventSourcePresenter, with a nested Listener component tied to
 * the same presenter.
 */
package unnamed;

public interface BaseEventSource extends MvpView<EventSourcePresenter> {

    public interface Listener extends MvpView.MvpComponent<EventSourcePresenter> {
    }
}
