/*
 * Holder of static helpers that cannot be instantiated; hasSimpleClassName forwards its two
 * arguments unchanged to NotificationBuilder.hasSimpleClassName.
 */
package unnamed;

/**
 * Helpers of the notification builders.
 */
public final class NotificationBuilderUtils {

    private NotificationBuilderUtils() {
    }

    /** True when the builder is exactly of the named class, not of a subclass. */
    public static boolean hasSimpleClassName(NotificationBuilder builder, String className) {
        return NotificationBuilder.hasSimpleClassName(builder, className);
    }
}
