/*
 * Tag equal to PushTokenRegistrationWorker's simple class name, computed once when this class
 * loads.
 */
package unnamed;

import com.garnolor.android.common.push.PushTokenRegistrationWorker;

public final class PushTokenWorkerTag {

    public static final String TAG = PushTokenRegistrationWorker.class.getSimpleName();

    public static final String getTag() {
        return TAG;
    }
}
