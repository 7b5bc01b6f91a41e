package unnamed;

/**
 * Tells whether the running build is the one preinstalled on partner devices.
 */
public final class PreinstallUtils {

    public static boolean isPreinstall() {
        return "preinstall".equals(AppFlags.distributionChannel);
    }
}
