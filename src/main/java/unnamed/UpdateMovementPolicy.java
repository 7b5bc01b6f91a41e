/*
 * Chooses the update channel. It returns the installed-app channel whenever movement is disabled
 * and the default channel otherwise.
 */
package unnamed;

public class UpdateMovementPolicy {
    public final DefaultChannel defaultChannel;
    public final MovementChannel installedAppChannel;
    public final SideMenuPartThree installChecker;

    public UpdateMovementPolicy(DefaultChannel defaultChannel, MovementChannel installedAppChannel, SideMenuPartThree installChecker) {
        this.defaultChannel = defaultChannel;
        this.installedAppChannel = installedAppChannel;
        this.installChecker = installChecker;
    }

    public Checkable resolveChannel() {
        // This check runs before the install check, so the China variant gets installedAppChannel
        // without querying installChecker.
        if (AppFlags.isChinaVariant) {
            DebugLog.logDebug("Update/Movement", "Movement is disabled for China variant");
            return installedAppChannel;
        }
        // A positive install check also falls back to installedAppChannel. defaultChannel is
        // returned only when both checks fail.
        if (installChecker.isAppInstalled("")) {
            DebugLog.logDebug("Update/Movement", "Found already installed B2C app, so movement is disabled");
            return installedAppChannel;
        }
        return defaultChannel;
    }
}
