/*
 * Null-tolerant checks of a message's urgent, sticky and priority flags; a null state or message
 * always yields false.
 */
package unnamed;

/**
 * Flags that put an in-app message ahead of others.
 */
public final class MessageFlags {

    /** Priority from which a message counts as high priority. */
    public static final int HIGH_PRIORITY = 1000;

    private MessageFlags() {
    }

    public static boolean isUrgent(Callback4 state) {
        return state != null && state.urgent;
    }

    public static boolean isSticky(Callback4 state) {
        return state != null && state.sticky;
    }

    public static boolean isHighPriority(com.ad4screen.sdk.service.modules.inapp.a0.i message) {
        // The threshold is inclusive: exactly 1000 counts as high priority, 999 does not.
        return message != null && message.k() >= HIGH_PRIORITY;
    }
}
