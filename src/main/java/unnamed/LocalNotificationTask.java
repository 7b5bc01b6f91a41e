/*
 * Runnable that has the owner's push provider handle the local notification with the stored id, or
 * logs an error otherwise.
 */
package unnamed;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.service.modules.push.PushProvider;

public class LocalNotificationTask implements Runnable {
    public final ActionHandler2 owner;
    public final String notificationId;

    public LocalNotificationTask(ActionHandler2 owner, String notificationId) {
        this.owner = owner;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        // instanceof is false for null as well, so a missing provider also takes the error branch.
        if (ActionHandler2.getService(owner).getProvider() instanceof PushProvider) {
            ActionHandler2.getService(owner).getProvider().handleLocalNotification(notificationId);
        } else {
            Log.error("PushProvider is not implemented");
        }
    }
}
