/*
 * Builds a settings screen from a preference XML resource, binds each preference to app-wide
 * stores and sends tracking events when the user changes a value. onAttach calls
 * FragmentInjector2.inject and then builds the tracking code loader; onCreatePreferences then
 * calls initPreferences, which loads the XML, reads the sorting arrays and wires the listeners
 * through setupPreferences. onResume refreshes summaries and checked state from shared stores and
 * registers with ConfigManager, and onPause unregisters and saves preferences. Dialogs started
 * from here report back through the ButtonClickListener methods, which choose their action by the
 * dialog's fragment tag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.dialogs.SimpleEditDialogFragment;
import com.garnolor.android.common.location.geofencing.GeofenceManagerJobService;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.searchresult.HotelSearchManager;
import com.garnolor.android.settings.gdpr.GdprDetailsActivity;
import com.garnolor.android.settings.widget.CustomListPreference;
import com.garnolor.android.settings.widget.ExtendedTextCheckBoxPreference;
import com.garnolor.android.settings.widget.SplitListPreference;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@SuppressFBWarnings("UCF_USELESS_CONTROL_FLOW_NEXT_LINE")
public class SettingsFragment extends PreferenceFragmentCompat implements SimpleDialogFragment.ButtonClickListener {
    /**
     * Drives the tracking checkbox: isNotPaused gives its checked state, and complete or pause is
     * called when the user turns tracking on or off.
     */
    public ObservableState tracker;
    /**
     * Built anew on each currency or distance change to send trackSettingsChange, and only while
     * TrackingManager reports tracking enabled.
     */
    public AppTracker.AppTrackerBuilder useCaseExecutorBuilder;
    public PreloadCache preloadCache;
    /**
     * Login state and company data for the corporate info summary and the sorting options;
     * setupSortingPreference allows this to be null, while updateCorporateInfo and
     * onActivityResult call it directly.
     */
    public CorporateProfileManager userSession;
    public HotelSearchManager hotelSearchManager;
    public FavoriteSource favoriteSource;
    public SessionCallbacks sessionCallbacks;
    /**
     * Configured and then used once in onAttach to create trackingCodeLoader.
     */
    public TrackingCodeLoader.Factory trackingCodeLoaderFactory;
    public CloseToHotelNotifier closeToHotelNotifier;
    public CrashWarningController crashWarningController;
    public TrackingCodeLoader trackingCodeLoader;
    /**
     * Fetched in initPreferences and again in onResume; holds currency, distance unit, sorting and
     * corporate id, and the listeners write some of its fields directly.
     */
    public AppPreferences appPreferences;
    public Preference corporateInfoPreference;
    public CheckBoxPreference askPasswordPreference;
    public Preference customerKeyPreference;
    public CustomListPreference sortingPreference;
    /**
     * Parallel to sortingValues: label i names value i, and setupSortingPreference relies on this
     * pairing when it filters both lists.
     */
    public String[] sortingLabels;
    public String[] sortingValues;
    public PreferencesHelper featurePreferences;
    public ListPreference endpointPreference;
    public Preference trackingCodePreference;
    public EnvironmentStore environmentStore;
    public ListPreference fakeGeofencePreference;
    /**
     * Supplies the login check and the stored password for the ask-password flow.
     */
    public MyHrsAccountManager myHrsAccountManager;
    public PreferencesHelper secondaryPreferences;
    public ObservableState consentStore;
    public FeatureFlags featureFlags;
    // Shows the loaded tracking code as summary of its preference
    public ResultCallback<String> trackingCodeCallback = s -> trackingCodePreference.setSummary((CharSequence) s);
    /**
     * Opens a mail chooser with the customer key address and subject filled in, and returns true
     * to mark the click as handled; updateCorporateInfo removes this listener once the user is
     * logged in.
     */
    public final Preference.OnPreferenceClickListener corporateInfoClickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + SettingsFragment.this.getString(R.string.Settings_CustomerKey_Email)));
            intent.putExtra("android.intent.extra.SUBJECT", SettingsFragment.this.getString(R.string.Settings_CorporateCustomerKeyInfo_Mail_Subject));
            SettingsFragment settingsFragment = SettingsFragment.this;
            settingsFragment.startActivity(Intent.createChooser(intent, settingsFragment.getString(R.string.Intent_SendEmail)));
            return true;
        }
    };

    /**
     * Binds the tracking checkbox only if the screen defines it. On opt-out the GDPR and setting
     * events are sent and marketing tracking is marked declined, all before tracker.pause() runs.
     */
    public final void setupTrackingPreference() {
        ExtendedTextCheckBoxPreference extendedTextCheckBoxPreference = (ExtendedTextCheckBoxPreference) findPreference(getString(R.string.Preference_Settings_Tracking));
        if (extendedTextCheckBoxPreference != null) {
            extendedTextCheckBoxPreference.setChecked(this.tracker.isNotPaused());
            extendedTextCheckBoxPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                // A null value changes nothing, but returning true still accepts the change.
                if (newValue != null) {
                    if ((Boolean) newValue) {
                        this.tracker.complete();
                        trackTrackingSetting(true);
                    } else {
                        trackGdprOptOut();
                        trackTrackingSetting(false);
                        TrackingPreferences.getExistingInstance().setMarketingTrackingDeclined(true);
                        this.tracker.pause();
                    }
                }
                return true;
            });
        }
    }

    /**
     * Targets this fragment so that the dialog's buttons reach onPositiveButtonClick and
     * onNegativeButtonClick; the tag alert_edit_hrs_password is the case that
     * onPositiveButtonClick switches on, so both must match.
     */
    public final void showPasswordDialog() {
        SimpleEditDialogFragment build =
                (SimpleEditDialogFragment) ((SimpleEditDialogFragment.Builder) new SimpleEditDialogFragment.Builder().setTitle(getString(R.string.Settings_Security_Change_Title)).
                        setMessage(getString(R.string.Reservation_MyHRS_PasswordPrompt)).
                        setHint2(getString(R.string.MyHRS_Password)).
                        setInputConstraints(1).
                        setDisablePositiveButtonOnEmptyText(true).
                        setPositiveButtonText(getString(R.string.Dialog_okButton)).
                        setNegativeButtonText(getString(R.string.Dialog_cancelButton))).
                        build();
        build.setTargetFragment(this, 0);
        build.show(getFragmentManager(), "alert_edit_hrs_password");
    }

    /**
     * Wires the currency, distance unit, ask-password, tracking, data protection, notifications,
     * sorting and corporate info preferences. Only tracking and notifications are null-checked;
     * the other preferences are cast and used directly, so a key missing from the XML throws.
     */
    public final void setupPreferences() {
        SplitListPreference splitListPreference = (SplitListPreference) findPreference(getString(R.string.Preference_Settings_Currency));
        splitListPreference.setDefaultValue(this.appPreferences.getCurrency());
        splitListPreference.setSummary((CharSequence) this.appPreferences.getCurrency());
        // Returning false leaves the click unhandled, so the preference still opens its list after
        // the screen view is tracked.
        splitListPreference.setOnPreferenceClickListener(preference -> {
            TrackingManager.getInstance().trackScreen("Settings Currency", getActivity());
            return false;
        });
        // The summary comes from the stored currency rather than from newValue, so a null value
        // leaves the old summary in place.
        splitListPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            if (newValue != null) {
                this.appPreferences.setCurrency((String) newValue);
            }
            preference.setSummary((CharSequence) this.appPreferences.getCurrency());
            if (TrackingManager.getInstance().isTrackingEnabled()) {
                this.useCaseExecutorBuilder.build().trackSettingsChange(this.appPreferences.getCurrency());
                String currency = this.appPreferences.getCurrency();
                String[] stringArray = getResources().getStringArray(R.array.currencies);
                // The position is 1-based: with currencies {EUR, USD, GBP} and USD chosen, indexOf
                // gives 1 and the event gets 2; a currency missing from the array gives -1 + 1 =
                // 0.
                Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Currency Selection", Arrays.asList(stringArray).indexOf(currency) + 1, currency);
                TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
            }
            return true;
        });
        CustomListPreference distanceUnitPreference = (CustomListPreference) findPreference(getString(R.string.Preference_Settings_DistanceUnit));
        // Any unit other than km or miles leaves the summary as the XML defines it.
        if ("km".equals(this.appPreferences.getDistanceUnit())) {
            distanceUnitPreference.setSummary(R.string.Settings_Measurement_Metric);
        } else if ("miles".equals(this.appPreferences.getDistanceUnit())) {
            distanceUnitPreference.setSummary(R.string.Settings_Measurement_Imperial);
        }
        distanceUnitPreference.setDefaultValue(this.appPreferences.getDistanceUnit());
        distanceUnitPreference.setOnPreferenceClickListener(preference -> {
            TrackingManager.getInstance().trackScreen("Settings Distance", getActivity());
            return false;
        });
        distanceUnitPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            if (newValue != null) {
                this.appPreferences.setDistanceUnit((String) newValue);
                String distanceUnit = this.appPreferences.getDistanceUnit();
                String km = "km";
                if ("km".equals(distanceUnit)) {
                    preference.setSummary(R.string.Settings_Measurement_Metric);
                } else if ("miles".equals(this.appPreferences.getDistanceUnit())) {
                    preference.setSummary(R.string.Settings_Measurement_Imperial);
                }
                if (TrackingManager.getInstance().isTrackingEnabled()) {
                    String selectedUnit = this.appPreferences.getDistanceUnit();
                    // The use-case tracker receives km or mi, while the click event below is
                    // labelled km or miles.
                    this.useCaseExecutorBuilder.build().trackSettingsChange("km".equals(selectedUnit) ? "km" : "mi");
                    String[] stringArray = getResources().getStringArray(R.array.distanceUnit);
                    // The position is the index in the distanceUnit array plus one, so a stored
                    // unit that is not in the array yields 0.
                    Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Distance Unit Selection",
                            Arrays.asList(stringArray).indexOf(selectedUnit) + 1, !"km".equals(this.appPreferences.getDistanceUnit()) ? "miles" : km);
                    TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
                }
            }
            return true;
        });
        this.askPasswordPreference = (CheckBoxPreference) findPreference(getString(R.string.Preference_Settings_AskPassword));
        // Turning the prompt on is stored at once. Turning it off while logged in returns false,
        // so the box stays checked until onPositiveButtonClick verifies the password and unchecks
        // it. When logged out, any change is accepted and unkeyedFlag is left alone.
        this.askPasswordPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean result = true;
            if (newValue != null && this.myHrsAccountManager.isLoggedIn()) {
                if ((Boolean) newValue) {
                    this.appPreferences.unkeyedFlag = true;
                    return true;
                }
                // Switching the password prompt off requires the current password
                showPasswordDialog();
                result = false;
            }
            return result;
        });
        // Only the default changes; a value already persisted for this key still takes precedence.
        if (!this.myHrsAccountManager.isLoggedIn()) {
            this.askPasswordPreference.setDefaultValue(false);
        }
        setupTrackingPreference();
        findPreference(getString(R.string.Preference_Settings_FurtherDataProtection)).setOnPreferenceClickListener(preference -> {
            HotelUtils.launchActivity(getActivity(), new Intent(getContext(), GdprDetailsActivity.class));
            return true;
        });
        Preference notificationsPreference = findPreference(getString(R.string.Preference_Settings_Notifications));
        if (notificationsPreference != null) {
            // The flag is stored whether it is turned on or off, but the geofence job is scheduled
            // only when it is turned on.
            notificationsPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                if (newValue != null) {
                    Boolean enabled = (Boolean) newValue;
                    this.appPreferences.notificationsEnabled = enabled;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("trackingNotificationValue", enabled);
                    TrackingManager.getInstance().trackEvent(TrackingConstants.Event.NOTIFICATION_SETTING_CHANGED, bundle);
                    if (enabled) {
                        GeofenceManagerJobService.scheduleJob(getContext().getApplicationContext());
                    }
                }
                return true;
            });
        }
        // Runs after appPreferences and the sorting arrays are set, because the choices depend on
        // the corporate id and on both arrays.
        setupSortingPreference();
        this.corporateInfoPreference = findPreference(getString(R.string.Preference_Settings_CorporateInfo));
        this.corporateInfoPreference.setOnPreferenceClickListener(this.corporateInfoClickListener);
    }

    /**
     * Logged in, the summary shows the company name, or is empty when there is no profile, and the
     * mail listener is removed. Logged out, the summary shows the contact address, and the
     * listener is left as it is, not set again here.
     */
    public final void updateCorporateInfo() {
        if (this.userSession.isLoggedIn()) {
            this.corporateInfoPreference.setSummary((CharSequence) getString(R.string.Ci_Config_Settings_info, this.userSession.getProfile() != null ? this.userSession.getProfile().getCompanyName() : ""));
            this.corporateInfoPreference.setOnPreferenceClickListener(null);
        } else {
            this.corporateInfoPreference.setSummary((CharSequence) getString(R.string.Settings_CorporateCustomerKey_NotLoggedInInformation, getString(R.string.Settings_CustomerKey_Email)));
        }
    }

    /**
     * Clearing the screen first makes addPreferencesFromResource inflate into a fresh screen
     * instead of adding to an existing one. appPreferences and both sorting arrays must be set
     * before setupPreferences reads them.
     */
    public final void initPreferences() {
        setPreferenceScreen(null);
        addPreferencesFromResource(R.xml.settings_preference);
        this.appPreferences = AppPreferences.getInstance(getContext());
        this.sortingLabels = getResources().getStringArray(R.array.sortingsPrefs);
        this.sortingValues = getResources().getStringArray(R.array.sortingsValues);
        this.featurePreferences = new PreferencesHelper(getContext(), "prefs_feature_file_name");
        this.environmentStore = EnvironmentStore.getInstance();
        setupPreferences();
        setupDeveloperOptions();
        setupAppInfo();
    }

    /**
     * Sends the GDPR opt-out event with userConsent set to declined; the tracking checkbox calls
     * this before tracker.pause().
     */
    public final void trackGdprOptOut() {
        Bundle bundle = new Bundle();
        bundle.putString("userConsent", "declined");
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.GDPR_OPTOUT, bundle);
    }

    /**
     * The summary has two lines: with name X and version Y the first reads "X (vY)", then %n adds
     * the platform line separator and the SOAP URL follows. Each call also copies that URL to the
     * clipboard and passes the environment name to crashWarningController.
     */
    public final void updateEndpointSummary() {
        String appVersion = AppInfoUtils.getAppVersion(getContext());
        String soapUrl = AppInfoUtils.getSoapUrl(getContext());
        this.endpointPreference.setSummary((CharSequence) String.format("%s (v%s)%n%s", this.environmentStore.getPredefinedUrlName(), appVersion, soapUrl));
        copyToClipboard(getContext(), "SOAP URL", soapUrl);
        this.crashWarningController.setEnvironmentName(this.environmentStore.getPredefinedUrlName());
    }

    /**
     * Filters the sorting choices by corporate status and binds them to the sorting list. The
     * business tariff stays when a corporate id is set, or when there is no id but a profile
     * manager exists with company rates not hidden; company rates stay only under that last
     * condition. Example: with no corporate id and company rates hidden, both entries are removed.
     */
    public final void setupSortingPreference() {
        boolean noCorporateId = TextUtils.isEmpty(this.appPreferences.getCorporateId());
        int index = 0;
        int showBusinessTariff;
        if (noCorporateId) {
            CorporateProfileManager profileManager = this.userSession;
            if (profileManager == null || profileManager.isCompanyRatesHidden()) {
                showBusinessTariff = 0;
            } else {
                showBusinessTariff = 1;
            }
        } else {
            showBusinessTariff = 1;
        }
        CorporateProfileManager profileManager = this.userSession;
        int showCompanyRates = profileManager != null && !profileManager.isCompanyRatesHidden() ? 1 : 0;
        ArrayList labels = new ArrayList<>(Arrays.asList(this.sortingLabels));
        ArrayList values = new ArrayList<>(Arrays.asList(this.sortingValues));
        // Corporate sort options are removed for users who may not use them
        for (int i = values.size() - 1; i >= 0; i--) {
            if (showBusinessTariff == 0 && "hrsBusinessTariff".equals(values.get(i))) {
                labels.remove(i);
                values.remove(i);
            } else if (showCompanyRates == 0 && "hrsCompanyRates".equals(values.get(i))) {
                labels.remove(i);
                values.remove(i);
            }
        }
        // Both arrays are sized from values.size(); labels has the same size because both lists
        // lost the same indices.
        String[] labelArray = (String[]) labels.toArray(new String[values.size()]);
        String[] valueArray = (String[]) values.toArray(new String[values.size()]);
        // Maps each remaining value to its label for summary lookups; the change listener below
        // captures this map, so a change in corporate status needs a fresh call to this method.
        HashMap labelsByValue = new HashMap<>();
        for (; index < labelArray.length; index++) {
            labelsByValue.put(valueArray[index], labelArray[index]);
        }
        this.sortingPreference = (CustomListPreference) findPreference(getString(R.string.Preference_Settings_Sorting));
        this.sortingPreference.setEntries(labelArray);
        this.sortingPreference.setEntryValues(valueArray);
        String summary;
        String value;
        // A stored sorting that was filtered out, or that is absent from the map, falls back to
        // the value "default" with the default label.
        if (labelsByValue.containsKey(this.appPreferences.getDefaultSorting())) {
            summary = (String) labelsByValue.get(this.appPreferences.getDefaultSorting());
            value = this.appPreferences.getDefaultSorting();
        } else {
            summary = getString(R.string.Result_Sort_Default);
            value = "default";
        }
        this.sortingPreference.setSummary((CharSequence) summary);
        this.sortingPreference.setDefaultValue(value);
        this.sortingPreference.setOnPreferenceClickListener(preference -> {
            TrackingManager.getInstance().trackScreen("Settings Sorting", getActivity());
            return false;
        });
        // The summary follows the stored sorting through the captured map, and any value outside
        // the map shows the default label.
        this.sortingPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            if (newValue != null) {
                this.appPreferences.setDefaultSorting((String) newValue);
                if (labelsByValue.containsKey(this.appPreferences.getDefaultSorting())) {
                    preference.setSummary((CharSequence) labelsByValue.get(this.appPreferences.getDefaultSorting()));
                } else {
                    preference.setSummary((CharSequence) getString(R.string.Result_Sort_Default));
                }
            }
            return true;
        });
    }

    /**
     * rootKey is ignored, and the whole settings XML is loaded through initPreferences.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        initPreferences();
    }

    public final void trackTrackingSetting(boolean enabled) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("trackingSettingValue", enabled);
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.TRACKING_SETTING_CHANGED, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 triggers a sorting refresh. When the user is logged out or has no
        // corporate id, the stored sorting is first reset to the first entry of sortingsValues,
        // and then the options are rebuilt.
        if (requestCode == 101) {
            if (!this.userSession.isLoggedIn() || !this.appPreferences.hasCorporateId()) {
                this.appPreferences.setDefaultSorting(getResources().getStringArray(R.array.sortingsValues)[0]);
                this.sortingPreference.setDefaultValue(this.appPreferences.getDefaultSorting());
            }
            // The rebuild also registers fresh listeners and a new label map for the current
            // corporate state.
            setupSortingPreference();
        }
    }

    /**
     * inject runs before super.onAttach and before the factory is read, so
     * trackingCodeLoaderFactory and sessionCallbacks must be non-null once it returns.
     */
    @Override
    public void onAttach(Context context) {
        FragmentInjector2.inject(this);
        super.onAttach(context);
        TrackingCodeLoader.Factory factory = this.trackingCodeLoaderFactory;
        // setup must come before create so that the loader is built with the session callbacks and
        // the summary callback.
        factory.setup(this.sessionCallbacks, this.trackingCodeCallback);
        this.trackingCodeLoader = factory.create(this);
    }

    /**
     * Cancel in any dialog only dismisses it, so for the password dialog the ask-password box
     * stays checked.
     */
    @Override
    public void onNegativeButtonClick(SimpleDialogFragment simpleDialogFragment) {
        simpleDialogFragment.dismiss();
    }

    /**
     * Unregisters under the same key that onResume registers with, and saves appPreferences, whose
     * fields such as unkeyedFlag and notificationsEnabled the listeners change directly.
     */
    @Override
    public void onPause() {
        super.onPause();
        ConfigManager.unregister("settingsFragment");
        this.appPreferences.savePreferences();
    }

    @Override
    public void onPositiveButtonClick(SimpleDialogFragment simpleDialogFragment) {
        // The tag selects the action; switching on a null String throws, so every dialog routed
        // here needs a tag.
        String tag = simpleDialogFragment.getTag();
        switch (tag) {
            case "alert_edit_fake_geofence":
                // Only the default value and the summary become "Custom"; the list's current value
                // is not set here.
                this.fakeGeofencePreference.setDefaultValue("Custom");
                this.fakeGeofencePreference.setSummary((CharSequence) "Custom");
                simpleDialogFragment.dismiss();
                break;
            case "alert_edit_custom_url":
                updateEndpointSummary();
                simpleDialogFragment.dismiss();
                break;
            case "alert_logout_warning":
                simpleDialogFragment.dismiss();
                // The dialog is dismissed first, then the corporate id is cleared and the
                // corporate info summary is redrawn.
                this.appPreferences.setCorporateId("");
                updateCorporateInfo();
                break;
            case "alert_edit_hrs_password":
                if (simpleDialogFragment instanceof SimpleEditDialogFragment) {
                    SimpleEditDialogFragment simpleEditDialogFragment = (SimpleEditDialogFragment) simpleDialogFragment;
                    // An exact, case-sensitive match against the stored password unchecks the box
                    // through setChecked, which bypasses its change listener, and closes the
                    // dialog; a mismatch keeps the dialog open with an error.
                    if (simpleEditDialogFragment.getInputText().toString().equals(this.myHrsAccountManager.getPassword())) {
                        this.askPasswordPreference.setChecked(false);
                        this.appPreferences.unkeyedFlag = false;
                        simpleDialogFragment.dismiss();
                    } else {
                        simpleEditDialogFragment.setErrorMessage(getString(R.string.Reservation_MyHRS_Password_Invalid));
                    }
                }
                break;
            case "FRAGMENT_TAG_CI_MAIN_CUSTOMER_KEY":
                if (simpleDialogFragment instanceof SimpleEditDialogFragment) {
                    // Passes the key to the preference's change listener and also stores it under
                    // its own shared-preferences key, where apply writes asynchronously.
                    String customerKey = ((SimpleEditDialogFragment) simpleDialogFragment).getInputText().toString();
                    this.customerKeyPreference.callChangeListener((Object) customerKey);
                    this.customerKeyPreference.getSharedPreferences().edit().putString("dev_option_ci_main_customer_key_after_login", customerKey).apply();
                    simpleDialogFragment.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingManager.getInstance().trackScreen("Settings", getActivity());
        this.appPreferences = AppPreferences.getInstance(getContext());
        updateCorporateInfo();
        refreshDeveloperOptions();
        refreshLocationSettings();
        ((ExtendedTextCheckBoxPreference) findPreference(getString(R.string.Preference_Settings_Tracking))).setChecked(this.tracker.isNotPaused());
        ConfigManager.register("settingsFragment", this);
    }

    /**
     * Shows a short toast only when ClipboardUtils reports that the copy succeeded.
     */
    public static void copyToClipboard(Context context, String label, String text) {
        if (ClipboardUtils.copyToClipboard(context, label, text)) {
            Toast.makeText(context, "Copied to clipboard!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void setupDeveloperOptions() {
    }

    public final void setupAppInfo() {
    }

    public final void refreshLocationSettings() {
    }

    public final void refreshDeveloperOptions() {
    }
}
