/*
 * Receives Firebase Cloud Messaging callbacks. On a rooted device, incoming messages are dropped.
 * Otherwise the service injects its dependencies and passes each message's data map to an injected
 * helper. A new token triggers a background registration job through PushTokenRegistrationWorker.
 */
package com.garnolor.android.common.push;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import unnamed.AccengagePushHelper;
import unnamed.AndroidInjection;
import unnamed.ApplicationComponentHolder;
import unnamed.Preconditions2;
import unnamed.PushListenerTags;
import unnamed.RootDetection;

public final class PushMessageListenerService extends FirebaseMessagingService {
    /**
     * Filled by injectService inside onMessageReceived and null until then, which is why the
     * handler checks it before use.
     */
    public AccengagePushHelper accengagePushMessageHelper;

    @Override public void onMessageReceived(RemoteMessage message) {
        Preconditions2.checkParameter(message, "message");
        Context applicationContext = getApplicationContext();
        Preconditions2.checkValue(applicationContext, "applicationContext");
        // The root check runs before injection, so on a rooted device no dependencies are set up
        // and only the skip notice is logged.
        if (RootDetection.INSTANCE.check(applicationContext).isRooted()) {
            Log.d(PushListenerTags.getTag(),
                  "Message handling is skipped because device rooting detected");
            return;
        }
        // Injection happens per message rather than once in onCreate, so the helper field is
        // filled only after a message gets past the root check.
        AndroidInjection.injectService(this, ((ApplicationComponentHolder.Companion) null).getInstance());

        Log.d(PushListenerTags.getTag(),
              "On FCM message received. From: " + message.getFrom() + " - Data: " +
              message.getData() + " - Notification: " + message.getNotification() + " ");

        AccengagePushHelper accengagePushHelper = accengagePushMessageHelper;
        if (accengagePushHelper == null) {
            Preconditions2.throwUninitialized("accengagePushMessageHelper");
            throw null;
        }
        // Only the data map is handed on; the notification part is logged above but not forwarded.
        Map<String, String> data = message.getData();
        Preconditions2.checkValue(data, "message.data");
        accengagePushHelper.handleData(data);
    }

    @Override public void onNewToken(String token) {
        Preconditions2.checkParameter(token, "token");
        super.onNewToken(token);
        Log.d(PushListenerTags.getTag(), "On token refreshed " + token);
        // The token itself is not passed to the worker. The worker fetches the current instance ID
        // on its own once WorkManager runs it with a network connection.
        PushTokenRegistrationWorker.Companion companion = PushTokenRegistrationWorker.companion;
        Context applicationContext = getApplicationContext();
        Preconditions2.checkValue(applicationContext, "applicationContext");
        companion.enqueue(applicationContext);
    }
}
