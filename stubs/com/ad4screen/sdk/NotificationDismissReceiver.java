// Stand-in for the push/marketing SDK's receiver com.ad4screen.sdk.NotificationDismissReceiver: notes a dismissed notification.
package com.ad4screen.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationDismissReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.ad4screen.sdk.notification.action.DISMISS".equals(intent.getAction())) {
            Log.debug("NotificationDismissReceiver|Notification dismissed");
        }
    }
}
