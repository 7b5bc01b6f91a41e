/*
 * Receives a built Notification and hands it, together with the stored context, push info and push
 * data, to NotificationDisplay.Presenter.show. Nothing is checked here, so a null notification is
 * passed on unchanged.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.ad4screen.sdk.A4S;

public final class NotificationResultCallback implements A4S.SimpleCallback<Notification> {
   public final Context context;
   public final com.ad4screen.sdk.service.modules.push.l.f pushInfo;
   public final ActionCallback pushData;

   public NotificationResultCallback(Context context, com.ad4screen.sdk.service.modules.push.l.f pushInfo, ActionCallback pushData) {
      this.context = context;
      this.pushInfo = pushInfo;
      this.pushData = pushData;
   }

   @Override
   public void onResult(Notification notification) {
      NotificationDisplay.Presenter.show(context, notification, pushInfo, pushData);
   }
}
