/*
 * Two public mutable flags, both true when created until something clears them.
 */
package unnamed;

/**
 * Settings of the SDK's service: whether in-app messages may show and whether the inbox syncs.
 */
public class SdkSettings {
    public boolean inAppEnabled = true;
    public boolean inboxSyncEnabled = true;
}
