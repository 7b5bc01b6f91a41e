/*
 * Same large-icon handling as its base, but continues with message 100 instead of 1.
 */
package unnamed;

/**
 * Gets the large icon of a custom template notification; the big pictures are loaded next
 * (message 100).
 */
public class LargeIconLoadedCallback extends LargeIconCallback {
    public LargeIconLoadedCallback(NotificationBuilder.NotificationHandler handler, CustomTemplateNotificationBuilder builder) {
        super(handler, builder);
    }

    @Override
    public void next() {
        // onResult and onError are inherited, so only the next step differs.
        builder.handler.obtainMessage(100).sendToTarget();
    }
}
