/*
 * A CorporateConfigTask whose startAction starts the inherited task with true; the fetching and
 * reporting live in CorporateConfigTask.
 */
package unnamed;

/**
 * The worker that fetches the account status of a pending closed shop (corporate) configuration
 * in the background and reports the resulting state to its target fragment.
 */
public class ClosedShopActionWorkerFragment extends CorporateConfigTask {

    /**
     * The status is fetched anew on every call.
     */
    public void startAction() {
        start(true);
    }
}
