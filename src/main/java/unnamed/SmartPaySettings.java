package unnamed;

import android.content.SharedPreferences;

public final class SmartPaySettings implements BooleanListener {

    /**
     * Shared preferences to store smart pay user settings
     */
    public final SharedPreferences preferences;

    /**
     * Domain object used to get the logged-in user's account info
     */
    public UserAccountManager session;

    /**
     * Domain object used to get the common corporate profile
     */
    public CorporateProfileManager config;

    /**
     * Constructor
     */
    public SmartPaySettings(SharedPreferences preferences, UserAccountManager session, CorporateProfileManager config, LifecycleCallback lifecycleCallback) {
        this.preferences = preferences;
        this.session = session;
        this.config = config;
        // The fields are set before registering, so any callback from onOpen sees a fully set up
        // object.
        lifecycleCallback.onOpen(this);
    }

    /**
     * Returns whether smart pay booking is toggled
     *
     * @return boolean
     */
    public boolean isBookingToggled() {
        // Defaults to false when the key was never written.
        return preferences.getBoolean("smartPayBookingToggled", false);
    }

    /**
     * Returns whether smart pay communication is enabled
     *
     * @return boolean
     */
    public boolean isSmartPayCommunicationEnabled() {
        return RemoteConfigHelper.getBoolean("smart_pay_communication");
    }

    /**
     * Returns whether digital invoice is toggled
     *
     * @return boolean
     */
    public boolean isDigitalInvoiceToggled() {
        return preferences.getBoolean("smartPayDigitalInvoiceToggled", false);
    }

    /**
     * Returns whether the smart pay toggle component should be shown based on remote config, login status, and account type
     *
     * @return boolean
     */
    public boolean isSmartPayEnabled() {
        if (!session.isLoggedIn()) {
            DebugLog.logDebug("SmartPay", "Smart Pay is NOT enabled because user is not logged in");
            return false;
        }

        // Requires account type 1, config not logged in and the remote flag; any one being false
        // disables it.
        return 1 == session.getAccount().getType()
            && !config.isLoggedIn()
            && RemoteConfigHelper.getBoolean("smart_pay");
    }

    /**
     * Convert smart pay status key to integer status code
     *
     * @param id where status code is a string value
     * @return integer
     */
    public static int toStatusCode(String id) {
        // Null and unknown keys both map to 0. Pairs with getSmartPayStatusKey: its first key
        // gives 2 and its second gives 1.
        if (id == null) {
            return 0;
        } else {
            switch (id) {
                case "1077684001":
                    return 2;
                case "1077168001":
                    return 1;
                default:
                    return 0;
            }
        }
    }

    /**
     * Set booking toggled and save to shared preferences
     */
    public void setBookingToggled(boolean toggled) {
        // apply updates the in-memory value at once and writes to disk asynchronously.
        preferences.edit().putBoolean("smartPayBookingToggled", toggled).apply();
    }

    /**
     * Set digital invoice toggled and save to shared preferences
     */
    public void setDigitalInvoiceToggled(boolean toggled) {
        preferences.edit().putBoolean("smartPayDigitalInvoiceToggled", toggled).apply();
    }

    /**
     * Reset toggle states when the user is logged out
     */
    @Override
    public void onChanged(boolean loggedIn) {
        // clear removes every entry in these preferences, not just the two toggle keys.
        if (!loggedIn) {
            // reset state
            preferences.edit().clear().apply();
        }
    }

    /**
     * Get smart pay state key based on toggle and enablement state
     */
    public String getSmartPayStatusKey(boolean isToggled, boolean isEnabled, boolean isSmartPay) {
        // Returns a key only when both toggled and enabled; otherwise null, which toStatusCode
        // turns into 0.
        if (isToggled && isEnabled) {
            return isSmartPay
                   ? "1077684001"
                   : "1077168001";
        }
        return null;
    }
}
