// Stand-in for the Samsung rich notification SDK's com.samsung.android.sdk.richnotification.SrnRichNotification (vendor download, no registry serves it): the content of one rich notification.
package com.samsung.android.sdk.richnotification;

import android.content.Context;

import com.samsung.android.sdk.richnotification.templates.SrnPrimaryTemplate;
import com.samsung.android.sdk.richnotification.templates.SrnSecondaryTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SrnRichNotification {

    public enum AlertType {
        SILENCE, SOUND
    }

    private final UUID id = UUID.randomUUID();
    private final List<SrnAction> actions = new ArrayList<>();
    private SrnPrimaryTemplate primaryTemplate;
    private SrnSecondaryTemplate secondaryTemplate;
    private AlertType alertType = AlertType.SILENCE;
    private SrnImageAsset icon;
    private String title;
    private int associatedAndroidNotification = -1;

    public SrnRichNotification(Context context) {
    }

    public UUID getId() {
        return id;
    }

    public void setPrimaryTemplate(SrnPrimaryTemplate template) {
        this.primaryTemplate = template;
    }

    public void setSecondaryTemplate(SrnSecondaryTemplate template) {
        this.secondaryTemplate = template;
    }

    public void addActions(List<SrnAction> actions) {
        this.actions.addAll(actions);
    }

    public void setAlertType(AlertType alertType) {
        this.alertType = alertType;
    }

    public void setIcon(SrnImageAsset icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ties this notification to the Android notification with the given id.
     */
    public void setAssociatedAndroidNotification(int notificationId) {
        this.associatedAndroidNotification = notificationId;
    }
}
