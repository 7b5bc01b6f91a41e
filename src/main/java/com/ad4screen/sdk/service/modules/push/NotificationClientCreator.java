// Stand-in for the push/marketing SDK's hook com.ad4screen.sdk.service.modules.push.NotificationClientCreator: an app may shape its notifications through it.
package com.ad4screen.sdk.service.modules.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import unnamed.BackStackBuilder;
import unnamed.NotificationSupport;

/**
 * Every method is given the Context and the push message's Bundle, so an implementation can choose
 * per message. The button variants also receive the index of the tapped button.
 */
public interface NotificationClientCreator {

    /**
     * Receives a Notification that is already built, together with the payload.
     */
    Notification getNotification(Context context, Notification notification, Bundle payload);

    /**
     * Receives a builder that has already been created, together with the payload.
     */
    NotificationSupport.NotificationBuilder getNotificationBuilder(Context context, NotificationSupport.NotificationBuilder builder, Bundle payload);

    Bitmap getLargeIcon(Context context, Bundle payload);

    String getLargeIconUrl(Context context, Bundle payload);

    Intent getMainIntent(Context context, Bundle payload);

    BackStackBuilder getTaskStackBuilder(Context context, Bundle payload);

    Intent getIntentForButton(Context context, int button, Bundle payload);

    BackStackBuilder getTaskStackBuilderForButton(Context context, int button, Bundle payload);
}
