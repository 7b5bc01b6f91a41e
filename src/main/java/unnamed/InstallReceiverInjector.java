/*
 * Sets the warning reporter on an install-tracking receiver by assigning its field directly.
 */
package unnamed;

import com.garnolor.android.common.tracking.CustomInstallTrackingReceiver;

public final class InstallReceiverInjector implements MembersInjector<CustomInstallTrackingReceiver> {
    public static void injectWarningUploader(CustomInstallTrackingReceiver install, GtmWarningReporter tracker) {
        // Replaces any reporter already set; null is not checked.
        install.warningUploader = tracker;
    }

}
