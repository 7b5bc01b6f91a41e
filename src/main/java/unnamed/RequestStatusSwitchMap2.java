/*
 * Lookup table that switch statements use to map WebserviceWorkerFragment.RequestStatus constants
 * to case numbers. It is indexed by enum ordinal, and slots not filled here stay 0.
 */
package unnamed;

import com.garnolor.android.common.app.WebserviceWorkerFragment;

public class RequestStatusSwitchMap2 {
    /**
     * Sized from the enum's runtime value count, so any ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$hrs$android$common$app$WebserviceWorkerFragment$RequestStatus = new int[WebserviceWorkerFragment.RequestStatus.values().length];

    static {
        // Each assignment is wrapped on its own, so a constant that does not exist at runtime
        // leaves its slot at 0 instead of failing class initialization. UNKNOWN, RUNNING and
        // EXCEPTION map to 1, 2 and 3.
        try {
            $SwitchMap$com$hrs$android$common$app$WebserviceWorkerFragment$RequestStatus[WebserviceWorkerFragment.RequestStatus.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$app$WebserviceWorkerFragment$RequestStatus[WebserviceWorkerFragment.RequestStatus.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$app$WebserviceWorkerFragment$RequestStatus[WebserviceWorkerFragment.RequestStatus.EXCEPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
