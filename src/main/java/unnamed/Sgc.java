package unnamed;

/**
 * A callback of the notification service (see NotificationCallback).
 */
public interface Sgc {
}
