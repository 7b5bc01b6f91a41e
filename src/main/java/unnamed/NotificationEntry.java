/*
 * Immutable pair of a built notification and its key, readable through the getters or the public
 * final fields.
 */
package unnamed;

import android.app.Notification;

/**
 * A built notification with the key it is posted under; the same key replaces an earlier one.
 */
public final class NotificationEntry {

    public final Notification notification;
    public final String key;

    public NotificationEntry(Notification notification, String key) {
        this.notification = notification;
        this.key = key;
    }

    public Notification getNotification() {
        return notification;
    }

    public String getKey() {
        return key;
    }
}
