// Stand-in for the push/marketing SDK's activity com.ad4screen.sdk.NotificationActionsActivity: a notification button's tap, handled as a click.
package com.ad4screen.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.NotificationResponseHandler;

public class NotificationActionsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the launching intent, so its extras reach the handler while the activity's own
        // intent keeps its action.
        Intent click = new Intent(getIntent());
        // The handler receives the CLICK action, whatever action launched the activity.
        click.setAction("com.ad4screen.sdk.notification.action.CLICK");
        NotificationResponseHandler.handleNotificationClick(this, click);
        // Closes at once, since the activity only forwards the tap.
        finish();
    }
}
