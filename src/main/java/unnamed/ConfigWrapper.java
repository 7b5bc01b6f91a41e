/*
 * Pairs a config store with a lifecycle-callbacks adapter built from the given ad event listener;
 * both are fixed at construction and read through getters.
 */
package unnamed;

@Keep2
public final class ConfigWrapper {
    public final ConfigStore settings;
    public final LifecycleCallbacksAdapter settingsWrapper;

    public ConfigWrapper(ConfigStore configStore, AdEventListener adEventListener) {
        this.settings = configStore;
        // The adapter is created here, so each wrapper owns its own adapter around the listener.
        this.settingsWrapper = new LifecycleCallbacksAdapter(adEventListener);
    }

    public final ConfigStore getSettings() {
        return this.settings;
    }

    public final LifecycleCallbacksAdapter getSettingsWrapper() {
        return this.settingsWrapper;
    }
}
