// Stand-in for the push/marketing SDK's trampoline com.ad4screen.sdk.NotificationAppProxyActivity: opens what a notification click carries
// and, where the click opens the app (push_intent), tells the app's receivers of the click with the message's data as extras.
package com.ad4screen.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public class NotificationAppProxyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Intent push = intent.getParcelableExtra("push_intent");
        if (push != null) {
            sendBroadcast(new Intent("com.ad4screen.sdk.intent.action.CLICKED").setPackage(getPackageName())
                    .putExtras(push.getBundleExtra("com.ad4screen.sdk.extra.GCM_PAYLOAD")));
        }
        ArrayList<Parcelable> backStack = intent.getParcelableArrayListExtra("backstack_intents");
        try {
            if (backStack != null && !backStack.isEmpty()) {
                Intent[] intents = new Intent[backStack.size()];
                for (int i = 0; i < intents.length; i++) {
                    intents[i] = (Intent) backStack.get(i);
                }
                startActivities(intents);
            } else {
                Intent target = intent.getParcelableExtra("activity_intent");
                if (target != null) {
                    startActivity(target);
                }
            }
        } catch (RuntimeException e) {
            Log.error("NotificationAppProxyActivity|Could not open the notification's target", e);
        }
        finish();
    }
}
