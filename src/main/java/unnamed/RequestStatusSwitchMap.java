/*
 * Maps each RequestStatus constant's ordinal to a case number from 1 to 3 for use in switch
 * statements; ordinals without an entry stay 0.
 */
package unnamed;

import com.garnolor.android.common.app.WebserviceWorkerFragment;

public class RequestStatusSwitchMap {
    public static final int[] $SwitchMap$com$hrs$android$common$app$WebserviceWorkerFragment$RequestStatus;

    static {
        int[] map = new int[WebserviceWorkerFragment.RequestStatus.values().length];
        $SwitchMap$com$hrs$android$common$app$WebserviceWorkerFragment$RequestStatus = map;
        // Catching NoSuchFieldError lets the class initialize even when a constant is missing from
        // the enum at run time; that slot simply stays 0.
        try {
            map[WebserviceWorkerFragment.RequestStatus.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[WebserviceWorkerFragment.RequestStatus.EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[WebserviceWorkerFragment.RequestStatus.SUCCESSFUL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
