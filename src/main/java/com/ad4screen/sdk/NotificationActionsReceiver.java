// Stand-in for the push/marketing SDK's receiver com.ad4screen.sdk.NotificationActionsReceiver: hands a notification click to the bundled handler.
package com.ad4screen.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NotificationResponseHandler;

public class NotificationActionsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Forwards the broadcast's context and intent unchanged; the receiver keeps no state and
        // makes no decision about the click.
        NotificationResponseHandler.handleNotificationClick(context, intent);
    }
}
