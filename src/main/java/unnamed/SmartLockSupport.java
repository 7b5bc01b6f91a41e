/*
 * isDisabled answers from the AppFlags.isChinaVariant flag each time it is called.
 */
package unnamed;

/**
 * Google Smart Lock (saved sign-in credentials) needs Google services, which the China variant
 * does without.
 */
public final class SmartLockSupport {

    private SmartLockSupport() {
    }

    public static boolean isDisabled() {
        return AppFlags.isChinaVariant;
    }
}
