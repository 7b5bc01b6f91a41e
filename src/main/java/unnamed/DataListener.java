/*
 * Pairs an MvpView over DataModel with a matching component type.
 */
package unnamed;

public interface DataListener
        extends MvpView<DataModel> {

    interface Listener
            extends MvpView.MvpComponent<DataModel> {
    }
}
