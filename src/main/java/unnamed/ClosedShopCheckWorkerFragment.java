package unnamed;

/**
 * The worker that checks in the background whether the closed shop (corporate) access of the
 * account still holds, and reports the state to its target fragment.
 */
public class ClosedShopCheckWorkerFragment extends CorporateConfigTask {

    /**
     * Gets the state that CorporateConfigurationProcessManager.processAccountStatus gives.
     */
    public interface Listener extends CorporateConfigTask.ResultCallback2 {
        void onCheckResult(int result);

        @Override
        default void onResult(int result) {
            onCheckResult(result);
        }
    }

    /**
     * The account status is fetched once, unless it was not fetched yet.
     */
    public void startCheck() {
        start(false);
    }
}
