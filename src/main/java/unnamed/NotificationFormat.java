/*
 * One constant for each way a push notification is drawn, with no data or behavior attached.
 */
package unnamed;

/**
 * How push notifications are drawn: the system's layout, the SDK's custom templates, or the
 * templates decorated by the system (Android N and later).
 */
public enum NotificationFormat {
    DEFAULT,
    CUSTOM_TEMPLATE,
    DECORATED
}
