/*
 * A CorporateConfigTask that, in its background step, asks the account for its status against the
 * company's main customer key and returns that number to the target. Listener adapts the task's
 * generic result callback into onCheckResult. Both "no active configuration" and a failed HRS call
 * yield -1.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;

/**
 * The worker that checks in the background whether the closed shop (corporate) access of the
 * account still holds, and reports the state to its target fragment.
 */
public class ClosedShopCheckWorkerFragment extends CorporateConfigTask {

    /**
     * Gets the account's status for the company (MyHrsAccountManager.getAccountStatus: 0 not
     * authorized, 4 not confirmed, 5 wrong credentials), -1 when there is nothing to check.
     */
    public interface Listener extends CorporateConfigTask.ResultCallback2 {
        void onCheckResult(int result);

        @Override
        default void onResult(int result) {
            onCheckResult(result);
        }
    }

    /**
     * Starts the check in the background.
     */
    public void startCheck() {
        // start gets false here, where the action worker passes true.
        start(false);
    }

    /**
     * Only an active company configuration can be revoked: the account is checked against the
     * company's main customer key.
     */
    @Override
    public Integer doInBackground(Boolean... param) {
        // Without an active configuration no request is made at all.
        if (!processManager.hasActiveCorporateConfig()) {
            return -1;
        }
        try {
            return processManager.customerAccount.getAccountStatus(processManager.corporateService.getSetupData().getMainCustomerKey());
        } catch (HRSException e) {
            // -1 here too, so a listener can't tell a failed call from there being nothing to
            // check.
            return -1;
        }
    }
}
