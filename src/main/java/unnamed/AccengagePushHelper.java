/*
 * handleData copies the message map into a Bundle, tries to build the payload from it, and reports
 * false when that throws f.a. Otherwise it posts the build to the main thread and returns true at
 * once, before the notification exists. The NotificationBuilder callback then shows the finished
 * notification through NotificationDisplay.Presenter.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ad4screen.sdk.A4S;

import java.util.Map;

/**
 * Hands the data of a push message to the push SDK's notification code: a message of the SDK
 * (one with an "a4sid") is built into a notification on the main thread and shown; other messages
 * are not the SDK's and are left alone.
 */
public class AccengagePushHelper {
    public final Context context;

    public AccengagePushHelper(Context context) {
        // Keeps the application context, so a short-lived component passed in is not held by the
        // posted work.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns whether the data was a push message of the SDK.
     */
    public boolean handleData(Map<String, String> data) {
        Bundle bundle = new Bundle();
        // Every value goes in as a string, since the map holds only strings. Keys cannot collide
        // because map keys are unique.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        // Declared final so the posted lambda and its callback can capture it.
        final com.ad4screen.sdk.service.modules.push.l.f payload;
        try {
            payload = new com.ad4screen.sdk.service.modules.push.l.f(context, bundle);
        } catch (com.ad4screen.sdk.service.modules.push.l.f.a notAPush) {
            return false;
        }
        // The builder's handler needs a looper, which the messaging service's thread lacks.
        new Handler(Looper.getMainLooper()).post(() -> new NotificationBuilder(context, payload)
                .setCallback(new A4S.SimpleCallback<Notification>() {
                    @Override
                    public void onResult(Notification notification) {
                        NotificationDisplay.Presenter.show(context, notification, payload, null);
                    }
                }));
        // True means the message was taken, not that a notification has been shown.
        return true;
    }
}
