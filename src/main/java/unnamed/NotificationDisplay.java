/*
 * Presenter posts a notification through the system service, then stores a NotificationDisplay
 * through NotificationDisplayResolver, and finally runs the optional callback. The display records
 * the server id, the time from OffsetClock and the type "PUSH"; its tags stay null and its rowId
 * stays -1 until setRowId is called.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Date;
import java.util.List;

/**
 * A display of a notification as the SDK records it: the message's server id, when it was shown,
 * its type and tags, and its row once stored.
 */
public class NotificationDisplay {

    /** Shows a built notification and records the display. */
    public static final class Presenter {

        private Presenter() {
        }

        public static void show(Context context, Notification notification, com.ad4screen.sdk.service.modules.push.l.f payload, ActionCallback onShown) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Without the service or a notification, nothing is posted, recorded or called back.
            if (manager == null || notification == null) {
                return;
            }
            // Posting comes before recording, so an exception from notify leaves no display row
            // and no callback.
            manager.notify(payload.k(), notification);
            NotificationDisplay display = new NotificationDisplay(payload.h(), OffsetClock.getInstance().getDate(), "PUSH");
            new NotificationDisplayResolver(context).insertDisplay(display);
            if (onShown != null) {
                onShown.invoke();
            }
        }
    }

    public final String serverId;
    public Date displayedTime;
    public final String type;
    public List<String> tags;
    /**
     * -1 marks a display that has no stored row yet.
     */
    public long rowId = -1;

    public NotificationDisplay(String serverId, Date displayedTime, String type) {
        this.serverId = serverId;
        this.displayedTime = displayedTime;
        this.type = type;
    }

    public String getServerId() {
        return serverId;
    }

    public Date getDisplayedTime() {
        return displayedTime;
    }

    public void setDisplayedTime(Date displayedTime) {
        this.displayedTime = displayedTime;
    }

    public String getType() {
        return type;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }
}
