/*
 * The maximum's default is 0, so the check stays on unless the settings set a negative maximum.
 */
package unnamed;

/**
 * Whether the fullscreen inventory check runs after impressions: when its delay settings allow
 * one (a maximum of 0 or more).
 */
public final class AdFeatures {
    private AdFeatures() {
    }

    public static boolean isEnabled() {
        return AdConfig.getFlags().get(AdFlags.fullscreenInventoryDelayMax) >= 0;
    }
}
