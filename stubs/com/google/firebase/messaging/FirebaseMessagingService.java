// Stand-in for Firebase's FirebaseMessagingService: a service that gets push messages; a message comes as an intent whose string extras are its data ('from' the sender, 'gcm.notification.title'/'.body' a notification), a new token as an intent with a 'token' extra.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_TOKEN = "token";
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                // Runs on the main thread that delivers onStartCommand, whereas the library calls
                // onMessageReceived and onNewToken on a background thread.
                handleIntent(intent);
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(extras.getString(EXTRA_TOKEN));
            return;
        }
        String from = null;
        String title = null;
        String body = null;
        Map<String, String> data = new HashMap<String, String>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (!(value instanceof String)) {
                continue;
            }
            if (EXTRA_FROM.equals(key)) {
                from = (String) value;
            } else if ((NOTIFICATION_PREFIX + "title").equals(key)) {
                title = (String) value;
            } else if ((NOTIFICATION_PREFIX + "body").equals(key)) {
                body = (String) value;
            } else if (!key.startsWith(NOTIFICATION_PREFIX)) {
                data.put(key, (String) value);
            }
        }
        RemoteMessage.Notification notification = title != null || body != null ? new RemoteMessage.Notification(title, body) : null;
        // Called for every message; with the app in the background the library shows notification
        // messages itself instead.
        onMessageReceived(new RemoteMessage(from, data, notification));
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
