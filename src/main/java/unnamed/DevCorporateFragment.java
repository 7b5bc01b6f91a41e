/*
 * Developer screen for the corporate profile: it shows login, setup, client configuration, sync
 * times and custom booking attributes held by a CorporateProfileManager, and offers buttons to set
 * up, clear, sync and edit them. Setup runs through SetupDialog, which clears the session and
 * passes a customer key and name to storeSetupData; onSetupFinished then chains into startSync,
 * and the sync callbacks hide the progress once kinds 3 and 4 have reported. AttributeDialog
 * appends canned test attributes to the session and asks this fragment to redraw. Every callback
 * and button ends in refreshAll, which rereads all state into rootView, so rootView must be
 * inflated before any refresh runs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnolor.android.R;
import com.garnolor.android.common.corporate.dao.CorporateBookingAttributes;
import com.garnolor.android.common.corporate.dao.CorporateClient;
import com.garnolor.android.common.corporate.dao.CorporateClientBookingConfiguration;
import com.garnolor.android.common.corporate.dao.CorporateClientConfiguration;
import com.garnolor.android.common.corporate.dao.CorporateClientHotelSearchConfiguration;
import com.garnolor.android.common.corporate.dao.CorporateSetupData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@SuppressLint("")
public class DevCorporateFragment extends BaseFragment3 implements SearchStateListener,
        CorporateManagerBase.LocationEventListener {

    /**
     * Tag string for this fragment; nothing in this class reads it.
     */
    public static final String TAG = "DevCorporateFragment";

    /**
     * Shown as the login status when the session is not logged in.
     */
    public static final String EMPTY_STRING = "";

    /**
     * Inflated in onCreateView; every refresh method and callback reads views through it.
     */
    public View rootView;

    /**
     * Profile and session source used by the refreshes, setup and sync; onCreate uses it straight
     * away, so it must be set by the time onAttach returns.
     */
    public CorporateProfileManager session;

    /**
     * Read only by refreshOverwriteCheckbox to decide the checkbox state.
     */
    public CorporateBookingProvider bookingPrefs;

    /**
     * Set when sync kind 3 reports, through either onSyncFinished or onSyncFailed.
     */
    public boolean clientSyncDone = false;

    /**
     * Set when sync kind 4 reports; together with clientSyncDone it decides when the sync progress
     * is hidden.
     */
    public boolean brandingSyncDone = false;

    /**
     * Plain factory with no arguments, as the fragment keeps no arguments bundle.
     */
    public static DevCorporateFragment newInstance() {
        DevCorporateFragment fragment = new DevCorporateFragment();
        return fragment;
    }

    /**
     * injectDependencies runs before super.onAttach, so session and bookingPrefs can be used by
     * onCreate, which runs right after.
     */
    @Override
    public void onAttach(Context context) {
        injectDependencies();
        super.onAttach(context);
    }

    /**
     * Registers this fragment as a location listener and calls dispatchEvent with it; onDestroy
     * undoes both through removeLocationEventListener and postEvent, so the two calls stay paired
     * over the fragment's life.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session.addLocationEventListener((CorporateManagerBase.LocationEventListener) this);
        session.dispatchEvent(this);
    }

    /**
     * Inflates the layout and wires each button through ClickListeners.wrap. The add-attribute
     * button only opens the dialog while logged in and otherwise shows a toast; remove deletes the
     * last attribute and redraws the list; the overwrite checkbox saves its new state on each
     * click.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dev_options_corporate_fragment, container, false);

        rootView.findViewById(R.id.dev_opt_ci_setup).setOnClickListener(ClickListeners.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSetupDialog();
            }
        }));


        rootView.findViewById(R.id.dev_opt_ci_clear).setOnClickListener(ClickListeners.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCorporateSession();
            }
        }));






        rootView.findViewById(R.id.dev_opt_ci_log_deep_link).setOnClickListener(ClickListeners.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logDeepLinks();
            }
        }));






        rootView.findViewById(R.id.dev_opt_ci_start_sync).setOnClickListener(ClickListeners.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSync();
            }
        }));



        rootView.findViewById(R.id.dev_opt_ci_config_custom_booking_attr_add).setOnClickListener(ClickListeners.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (session.isLoggedIn()) {
                    showAttributeDialog();
                } else {
                    Toast.makeText(getActivity(), "Not logged in!!!", Toast.LENGTH_SHORT).show();
                }
            }
        }));




        rootView.findViewById(R.id.dev_opt_ci_config_custom_booking_attr_remove).setOnClickListener(ClickListeners.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeLastCustomAttribute();
                refreshCustomAttributes();
            }
        }));




        rootView.findViewById(R.id.dev_opt_ci_config_overwrite_private_booking).setOnClickListener(ClickListeners.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveOverwriteSetting();
            }
        }));



        return rootView;
    }

    /**
     * Refreshes only once the view exists, since every refresh method dereferences rootView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshAll();
    }

    /**
     * Releases the listener and event registration made in onCreate, in the same order.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        session.removeLocationEventListener((CorporateManagerBase.LocationEventListener) this);
        session.postEvent(this);
    }

    /**
     * Shows "yes" or an empty string for login, and the setup name and main customer key, with "-"
     * where no setup data exists or a value is null.
     */
    public final void refreshLoginStatus() {
        String loginStatus = EMPTY_STRING;
        String name = "-";
        String mainCkey = "-";
        if (session.isLoggedIn()) {
            loginStatus = "yes";
        }
        if (session.getSetupData() != null) {
            CorporateSetupData setup = session.getSetupData();
            name = orDash(setup.getName());
            mainCkey = orDash(setup.getMainCustomerKey());
        }

        ((TextView) rootView.findViewById(R.id.dev_opt_ci_login_status)).setText(loginStatus);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_name)).setText(name);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_main_ckey)).setText(mainCkey);
    }

    /**
     * Fills four groups of labels: client fields, client configuration, booking configuration and
     * hotel search configuration. Each group starts from "-" and is overwritten only when its
     * object is non-null. Local strings are reused between groups, which is why they are reset to
     * "-" before each new group. Integer ids go through formatIntOrDash, so a company id of 0
     * shows as "-", and booking flags are turned into text by string concatenation.
     */
    public final void refreshClientInfo() {
        CorporateClient corpClient = session.getClient();
        CorporateClientConfiguration corpConfig = CorporateConfigHelper.getClientConfiguration(session);
        CorporateClientBookingConfiguration bookingConfig = CorporateConfigHelper.getBookingConfiguration(session);
        CorporateClientHotelSearchConfiguration hotelSearchConfig = CorporateConfigHelper.getHotelSearchConfiguration(session);

        String shortName = "-";
        String clientName = "-";
        String clientType = "-";
        String status = "-";
        String companyId = "-";
        String companyName = "-";
        String costCenterId = "-";
        String primaryConfigurationId = "-";

        if (corpClient != null) {
            shortName = orDash(corpClient.getShortName());
            clientName = orDash(corpClient.getName());
            clientType = orDash(corpClient.getClientType());
            status = orDash(corpClient.getStatus());
            companyId = formatIntOrDash(corpClient.getCompanyId());
            companyName = orDash(corpClient.getCompanyName());
            costCenterId = formatIntOrDash(corpClient.getCostCenterId());
            primaryConfigurationId = orDash(corpClient.getPrimaryClientConfigurationId());
        }

        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_short_name)).setText(shortName);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_name)).setText(clientName);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_client_type)).setText(clientType);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_status)).setText(status);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_company_id)).setText(companyId);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_company_name)).setText(companyName);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_cost_center_id)).setText(costCenterId);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_primaryClientConfigurationId)).setText(primaryConfigurationId);
        
        shortName = "-";
        clientName = "-";
        status = "-";
        
        if (corpConfig != null) {
            shortName = orDash(corpConfig.getId());
            clientName = orDash(corpConfig.getName());
            status = orDash(corpConfig.getStatus());
        }
        
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_config_id)).setText(shortName);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_config_name)).setText(clientName);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_config_status)).setText(status);
        
        String m1 = "-";
        String m2 = "-";
        String m3 = "-";
        String m4 = "-";
        
        if (bookingConfig != null) {
            m1 = "" + bookingConfig.getPrivateBookingsAllowed();
            m2 = "" + bookingConfig.getRequireGuaranteedBooking();
            m3 = "" + bookingConfig.getCostCenterSelectionRequired();
            m4 = "" + bookingConfig.getInvoiceAddressHandling();
        }
        
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_config_booking_private_bookings_allowed)).setText(m1);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_config_booking_require_guaranteed_booking)).setText(m2);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_config_booking_cost_center_selection_required)).setText(m3);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_config_booking_invoice_address_handling)).setText(m4);
        
        m1 = "-";
        
        if (hotelSearchConfig != null) {
            m1 = "" + hotelSearchConfig.getPriceInclBreakfast();
        }
        
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_client_config_search_price_incl_breakfast)).setText(m1);
    }

    /**
     * Lists attribute names joined by ", ", for example "A" and "B" give "A, B". A null container,
     * a null list or an empty list all show "nothing set", and being logged out shows its own
     * message. The separator is added only once the builder holds text, so leading empty names add
     * no comma.
     */
    public final void refreshCustomAttributes() {
        TextView textView = (TextView) rootView.findViewById(R.id.dev_opt_ci_config_custom_booking_attr_stateText);

        if (session.isLoggedIn()) {
            CorporateBookingAttributes attributes = session.getBookingAttributes();
            if (attributes == null || attributes.getAttributes() == null || attributes.getAttributes().size() <= 0) {
                textView.setText("nothing set");
            } else {
                StringBuilder builder = new StringBuilder();
                for (CorporateBookingAttributes.CorporateBookingAttribute attribute : attributes.getAttributes()) {
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append(", ");
                    }
                    builder.append(attribute.getName());
                }
                textView.setText(builder.toString());
            }
        } else {
            textView.setText("nothing set (not logged in)");
        }
    }

    /**
     * The checked state comes from bookingPrefs.isCorporateEnabled, not from what was last
     * clicked.
     */
    public final void refreshOverwriteCheckbox() {
        CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.dev_opt_ci_config_overwrite_private_booking);
        checkBox.setChecked(bookingPrefs.isCorporateEnabled());
    }

    /**
     * Logs the session out and redraws every section; SetupDialog calls this before storing new
     * setup data.
     */
    public final void clearCorporateSession() {
        session.logout();
        refreshAll();
    }
    
    /**
     * Each label reads the last-update time from its own preferences store, one per synced data
     * kind.
     */
    public final void refreshSyncTimes() {
        String clientSyncTime = formatLastSync("corporate_client_preferences");
        String brandingSyncTime = formatLastSync("corporate_branding_preferences");
        String locationSyncTime = formatLastSync("corporate_location_preferences");
        String costCenterSyncTime = formatLastSync("corporate_costcenters_preferences");
        String customAttributeSyncTime = formatLastSync("corporate_custom_booking_attr_preferences");

        ((TextView) rootView.findViewById(R.id.dev_opt_ci_sync_client)).setText(clientSyncTime);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_sync_branding)).setText(brandingSyncTime);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_sync_location)).setText(locationSyncTime);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_sync_cost_center)).setText(costCenterSyncTime);
        ((TextView) rootView.findViewById(R.id.dev_opt_ci_sync_custom_booking_attributes)).setText(customAttributeSyncTime);
    }

    /**
     * Opens the named preferences store and reads "prefs_ci_last_update" in milliseconds,
     * formatted in US locale as date and 24-hour time. A missing key gives 0, and 0 or any
     * negative value shows "-" instead of a date.
     */
    public final String formatLastSync(String name) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        PreferencesHelper prefs = new PreferencesHelper(getActivity(), name);
        long lastUpdate = prefs.getLong("prefs_ci_last_update", 0L);

        return lastUpdate > 0 ? formatter.format(new Date(lastUpdate)) : "-";
    }

    /**
     * Rereads all sections in a fixed order; called after every user action and every setup or
     * sync callback.
     */
    public final void refreshAll() {
        refreshLoginStatus();
        refreshSyncTimes();
        refreshClientInfo();
        refreshCustomAttributes();
        refreshOverwriteCheckbox();
    }

    /**
     * Hands the customer key and name to the session through a Bundle under the keys
     * restoreFromBundle reads, then shows the setup progress, which onSetupFailed, onSetupAborted
     * or onSetupFinished hide again.
     */
    public final void storeSetupData(String customer, String name) {
        Bundle ciBundle = new Bundle();

        ciBundle.putString("ci.maincustomer.key", customer);
        ciBundle.putString("ci.name.key", name);
        session.restoreFromBundle(ciBundle);

        rootView.findViewById(R.id.dev_opt_ci_setup_progress).setVisibility(View.VISIBLE);
    }
    
    /**
     * Clears the session stores before refreshFromSetupData(0) so the sync starts from empty
     * stores, then shows the sync progress that onSyncFinished hides once both tracked kinds
     * report.
     */
    public final void startSync()
    {
        session.clearStores();
        session.refreshFromSetupData(0);

        rootView.findViewById(R.id.dev_opt_ci_sync_progress).setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing unless logged in and attributes exist. The last list entry is removed only when
     * the list is non-empty, but the attributes are saved through setBookingAttributesAndSave in
     * both cases.
     */
    public final void removeLastCustomAttribute() {
        if (session.isLoggedIn()) 
        {
            if (session.getBookingAttributes() != null)
            {
                ArrayList<CorporateBookingAttributes.CorporateBookingAttribute> attributes = session.getBookingAttributes().getAttributes();
                if (attributes != null && attributes.size() > 0) {
                    attributes.remove(attributes.size() - 1);
                }

                session.setBookingAttributesAndSave(session.getBookingAttributes());
            }
        }
    }

    /**
     * Maps null to "-" and returns any other value, including an empty string, unchanged.
     */
    public final String orDash(String value) {
        String output = value;
        if (output == null) {
            output = "-";
        }
        return output;
    }
    
    /**
     * Treats 0 as no value, for example 0 gives "-" and 42 gives "42".
     */
    public final String formatIntOrDash(int value)
    {
        return value == 0 ? "-" : "" + value;
    }
    
    /**
     * Fills the template's three placeholders by position. Key and name are UTF-8 bytes in Base64
     * without line breaks, and the verify bytes are Base64 as given; all three are then
     * URL-encoded because Base64 can hold '+', '/' and '='. For example the name "ab" becomes
     * "YWI=" and then "YWI%3D".
     */
    public final String buildDeepLink(String ckey ,String name , byte[] vhsh) throws UnsupportedEncodingException
    {
        String encodeUrl = "android://app.example/?appView=corporateConfig&corpMCustomerID=%1$s&corpName=%2$s&verify=%3$s";

        String ckeyEnc = Base64.encodeToString(ckey.getBytes("UTF-8"), Base64.NO_WRAP);
        ckeyEnc = URLEncoder.encode(ckeyEnc , "UTF-8");
        
        String nameEnc = Base64.encodeToString(name.getBytes("UTF-8"), Base64.NO_WRAP);
        nameEnc = URLEncoder.encode(nameEnc , "UTF-8");
        
        String Vhsh = Base64.encodeToString(vhsh, Base64.NO_WRAP);
        Vhsh = URLEncoder.encode(Vhsh , "UTF-8");
        
        return String.format(encodeUrl , ckeyEnc , nameEnc , Vhsh);
    }
    
    /**
     * Logs four deep links built from the current setup and client: a valid one whose verify value
     * is the SHA-256 digest of the primary client configuration id, one with "123" added to the
     * customer key, one whose verify value is a fixed 32-byte array instead of the digest, and one
     * with every '=' removed. Because URL encoding has already turned Base64 padding into %3D,
     * that last step strips the query's key-value separators. Any failure, such as missing setup
     * data or client, is caught and logged instead of shown.
     */
    public final void logDeepLinks()
    {
        try
        {
            // String concatenation turns a null main customer key into the text "null" instead of
            // failing here.
            String examplePkey = "" + session.getSetupData().getMainCustomerKey();
            String exampleCname = session.getSetupData().getName();
            String key = session.getClient().getPrimaryClientConfigurationId();
                
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(key.getBytes("UTF-8"));
            byte []validVerify = digest.digest();
            
            
            String deeplink = buildDeepLink(examplePkey , exampleCname , validVerify);
            DebugLog.logDebug("DEEPLINK" , "<a href=\"" + deeplink + "\">VALID " + exampleCname + "");
            
            deeplink = buildDeepLink(examplePkey + "123" , exampleCname , validVerify);
            DebugLog.logDebug("DEEPLINK" , "<a href=\"" + deeplink + "\">INVALID (Company ID) " + exampleCname + "");
            
            deeplink = buildDeepLink(examplePkey , exampleCname , new byte[32]);
            DebugLog.logDebug("DEEPLINK" , "<a href=\"" + deeplink + "\">INVALID (Verify) " + exampleCname + "");
            
            deeplink = buildDeepLink(examplePkey , exampleCname , validVerify);
            deeplink = deeplink.replace("=", "");
            DebugLog.logDebug("DEEPLINK" , "<a href=\"" + deeplink + "\">COMPLETELYBROKEN " + exampleCname + "");
            
            
            Toast.makeText(getActivity(), "Logged links. Best shown with 'adb logcat -v raw " + "DEEPLINK" + ":d *:S' ", Toast.LENGTH_LONG).show();
            
        }
        catch (Exception ex)
        {
            DebugLog.logErrorWithThrowable("DEEPLINK", "Unable to create deeplink", ex);
        }
    }

    /**
     * Callbacks can arrive after the fragment has left its activity, so they return early without
     * an activity; otherwise the view work is posted to the UI thread, where views may be touched.
     */
    @Override
    public void onSetupFailed(int event) {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            rootView.findViewById(R.id.dev_opt_ci_setup_progress).setVisibility(View.INVISIBLE);
            refreshAll();
        });
    }

    /**
     * Same handling as a failed setup: hide the setup progress and redraw.
     */
    @Override
    public void onSetupAborted() {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            rootView.findViewById(R.id.dev_opt_ci_setup_progress).setVisibility(View.INVISIBLE);
            refreshAll();
        });
    }

    /**
     * After hiding the progress and redrawing, a finished setup starts a sync at once, so one
     * login runs setup and sync back to back.
     */
    @Override
    public void onSetupFinished() {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            rootView.findViewById(R.id.dev_opt_ci_setup_progress).setVisibility(View.INVISIBLE);
            refreshAll();
            startSync();
        });
    }

    /**
     * The flags are set before the activity check, so a kind reported while detached still counts.
     * Kinds other than 3 and 4 only trigger a redraw.
     */
    @Override
    public void onSyncFinished(int kind) {
        // the sync progress stays visible until both sync kinds 3 and 4 have reported
        if (kind == 3) {
            clientSyncDone = true;
        } else if (kind == 4) {
            brandingSyncDone = true;
        }

        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            refreshAll();

            if (brandingSyncDone && clientSyncDone) {
                rootView.findViewById(R.id.dev_opt_ci_sync_progress).setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * A failure goes through onSyncFinished with errorType as the kind, so a failed kind 3 or 4
     * also counts toward hiding the sync progress.
     */
    @Override
    public void onSyncFailed(int errorType, int errorRes) {
        onSyncFinished(errorType);
    }

    /**
     * The target fragment link lets the dialog call clearCorporateSession and storeSetupData on
     * this fragment.
     */
    public final void showSetupDialog() {
        SetupDialog dialog = SetupDialog.newInstance();
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), "setup_dialog");
    }

    /**
     * The target fragment link lets the dialog call refreshCustomAttributes after it saves.
     */
    public final void showAttributeDialog() {
        AttributeDialog dialog = AttributeDialog.newInstance();
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), "attr_dialog");
    }

    /**
     * Passes the checkbox state to setPrimaryBookingEnabled; refreshAll then sets the checkbox
     * from bookingPrefs, so the shown state follows what bookingPrefs reports afterwards.
     */
    public final void saveOverwriteSetting() {
        CheckBox checkbox = (CheckBox) rootView.findViewById(R.id.dev_opt_ci_config_overwrite_private_booking);
        session.setPrimaryBookingEnabled(checkbox.isChecked());
        refreshAll();
    }

    /**
     * Dialog that adds one canned test booking attribute chosen from a spinner to the logged-in
     * session, then asks the target fragment to redraw its attribute list.
     */
    public static class AttributeDialog extends BaseDialogFragment {
        /**
         * Spinner entries in display order; buildAttribute matches these exact strings, so a
         * renamed entry here would make it return null.
         */
        public static final String[] ATTRIBUTE_TYPES = {"Textual normal", "Numeric normal", "Selection", "Textual mandatory"};


        /**
         * Set in createContentView and read when the positive button is clicked.
         */
        public Spinner presetSpinner;

        /**
         * Set through FragmentInjector2 in onAttach; the positive button checks its login state
         * and saves to it.
         */
        public CorporateProfileManager session;

        /**
         * Button labels and title go in the arguments bundle under the keys BaseDialogFragment is
         * given.
         */
        public static AttributeDialog newInstance() {
            Bundle args = new Bundle();
            args.putString("arg_pos_button_text", "Add");
            args.putString("arg_neg_button_text", "Cancel");
            args.putString("arg_title", "Custom booking attribute");

            AttributeDialog fragment = new AttributeDialog();
            fragment.setArguments(args);

            return fragment;
        }

        /**
         * Injection comes before super.onAttach so session is set before any later callback uses
         * it.
         */
        @Override
        public void onAttach(Context context) {
            FragmentInjector2.inject(this, ApplicationComponentHolder.Companion.getInstance());
            super.onAttach(context);
        }

        /**
         * Fills the spinner with ATTRIBUTE_TYPES, so its selected position indexes that array.
         */
        @Override
        public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.dev_options_custom_booking_attr_setup_dialog, container, false);

            presetSpinner = (Spinner) v.findViewById(R.id.dev_opt_ci_presets);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, ATTRIBUTE_TYPES);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            presetSpinner.setAdapter(adapter);

            return v;
        }

        /**
         * The selected spinner position picks the name and buildAttribute turns it into an
         * attribute. When logged in, a missing attributes object or list is created first, the
         * attribute is added at the end, everything is saved and the target fragment redraws. The
         * dialog closes and returns true whether or not anything was saved.
         */
        @Override
        public boolean onPositiveButtonClick() {
            String name = ATTRIBUTE_TYPES[presetSpinner.getSelectedItemPosition()];
            CorporateBookingAttributes.CorporateBookingAttribute attribute = buildAttribute(name);
            if (session.isLoggedIn()) 
            {
                CorporateBookingAttributes attributes = session.getBookingAttributes();
                if (attributes == null) {
                    attributes = new CorporateBookingAttributes();
                }
                if (attributes.getAttributes() == null) {
                    attributes.setAttributes(new ArrayList<CorporateBookingAttributes.CorporateBookingAttribute>());
                }

                ArrayList<CorporateBookingAttributes.CorporateBookingAttribute> list = attributes.getAttributes();
                list.add(attribute);
                attributes.setAttributes(list);

                session.setBookingAttributesAndSave(attributes);
                ((DevCorporateFragment) getTargetFragment()).refreshCustomAttributes();
            }
            dismiss();
            return true;
        }

        /**
         * Closes without touching the session.
         */
        @Override
        public boolean onNegativeButtonClick() {
            dismiss();
            return true;
        }

        /**
         * Left empty; all content is built in createContentView.
         */
        @Override
        public void setupView(View v) {

        }

        /**
         * Returns a new attribute for one of the four ATTRIBUTE_TYPES names and null for any
         * other. Text and numeric entries use attribute type 0 and differ in validation pattern
         * and input type. Selection uses type 1 with four options, where only the third gets true
         * as the last argument. The mandatory text entry adds setMandatory(true) with lengths 4 to
         * 9. The mandatory check is a separate if after the else-if chain, but the names differ,
         * so at most one branch runs.
         */
        public final CorporateBookingAttributes.CorporateBookingAttribute buildAttribute(String name) {
            CorporateBookingAttributes.CorporateBookingAttribute attribute = null;

            if ("Textual normal".equals(name)) {
                attribute = new CorporateBookingAttributes.CorporateBookingAttribute();
                attribute.setLabel("Test textual input");
                attribute.setDescription("Test textual input");
                attribute.setAttributeType(0);
                attribute.setId("TextTestId1");
                attribute.setValidationPattern(".*");
                attribute.setInputType("text");

            } else if ("Numeric normal".equals(name)) {
                attribute = new CorporateBookingAttributes.CorporateBookingAttribute();
                attribute.setLabel("Test numeric input");
                attribute.setDescription("Test numeric input");
                attribute.setAttributeType(0);
                attribute.setId("NumericTestId1");
                attribute.setValidationPattern("[0-9]*");
                attribute.setInputType("numeric");

            } else if ("Selection".equals(name)) {
                attribute = new CorporateBookingAttributes.CorporateBookingAttribute();
                attribute.setLabel("Test selection input");
                attribute.setDescription("Test selection input");
                attribute.setAttributeType(1);
                attribute.setId("SelectionTestId1");

                ArrayList<CorporateBookingAttributes.OptionValue> options = new ArrayList<CorporateBookingAttributes.OptionValue>(Arrays.asList(
                        CorporateBookingAttributes.OptionValue.create("Selection Entry 0", "key0", false),
                        CorporateBookingAttributes.OptionValue.create("Selection Entry 1", "key1", false),
                        CorporateBookingAttributes.OptionValue.create("Selection Entry 2", "key2", true),
                        CorporateBookingAttributes.OptionValue.create("Selection Entry 3", "key3", false)
                ));
                attribute.setOptions(options);
                attribute.setInputType("selection");
            }
            if ("Textual mandatory".equals(name)) {
                attribute = new CorporateBookingAttributes.CorporateBookingAttribute();
                attribute.setLabel("Test textual Mandatory");
                attribute.setDescription("Test textual Mandatory");
                attribute.setAttributeType(0);
                attribute.setMandatory(true);
                attribute.setMinLength(4);
                attribute.setMaxLength(9);

                attribute.setId("TextTestMandId1");
                attribute.setValidationPattern(".*");
                attribute.setInputType("text");
            }

            return attribute;
        }
    }

    /**
     * Dialog that lets the user choose a preset customer from a spinner; on login it clears the
     * target fragment's session and stores the customer key and name fields as new setup data.
     */
    public static class SetupDialog extends BaseDialogFragment {
        /**
         * Preset names shown in the spinner in this order; matchPreset compares against these
         * exact strings.
         */
        public static final String[] CUSTOMER_NAMES = {
                "Android AG",
                "Northwind Trading",
                "Fruitcompany",
                "Contoso Furnishings",
                "",
                "Fabrikam Logistics",
                "Tailspin Wholesale",
                "Example Defence Agency",
                "Litware Rail",
                "Adventure Works Media"
        };

        /**
         * Set in createContentView, where its selection listener is attached.
         */
        public Spinner presetSpinner;
        
        /**
         * Returns a two-element array of customer key then the given name for a known preset name,
         * or null for any other name; matching is exact and case-sensitive.
         */
        public static String[] matchPreset(String name)
        {
            String customer = "";

            if ("Android AG".equals(name)) {
                customer = "";
                return new String[]{customer , name};
            }
            else if ("Fruitcompany".equals(name)) {
                customer = "";
                return new String[]{customer , name};
            }
            else if ("Contoso Furnishings".equals(name)) {
                customer = "";
                return new String[]{customer , name};
            }
            else if ("".equals(name)) {
                customer = "";
                return new String[]{customer , name};
            }
            else if ("Fabrikam Logistics".equals(name)) {
                customer = "";
                return new String[]{customer, name};
            } 
            else if ("Tailspin Wholesale".equals(name)) {
                customer = "";
                return new String[]{customer, name};
            } 
            else if ("Example Defence Agency".equals(name)) {
                customer = "";
                return new String[]{customer, name};
            }
            else if ("Litware Rail".equals(name)) {
                customer = "";
                return new String[]{customer , name};
            }
            else if ("Adventure Works Media".equals(name))
            {
                customer = "";
                return new String[]{customer , name};
            }
            else if ("Android AG".equals(name)) 
            {
                customer = "";
                return new String[]{customer , name};
            }
            else if ("Northwind Trading".equals(name))
            {
                customer = "";
                return new String[]{customer , name};
            }
            return null;
        }

        /**
         * Returns the shared array itself, so changes made by a caller would alter the spinner
         * list.
         */
        public static String[] getCustomerNames()
        {
            return CUSTOMER_NAMES;
        }

        /**
         * Title and button labels go in the arguments bundle under the keys BaseDialogFragment is
         * given.
         */
        public static SetupDialog newInstance() {
            Bundle args = new Bundle();
            args.putString("arg_title", "Account setup");
            args.putString("arg_pos_button_text", "Login");
            args.putString("arg_neg_button_text", "Cancel");

            SetupDialog fragment = new SetupDialog();
            fragment.setArguments(args);

            return fragment;
        }

        /**
         * Fills the spinner with the preset names and attaches a SetupPresetSelectionListener
         * given both the dialog and its content view.
         */
        @Override
        public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.dev_options_corporate_setup_dialog, container, false);

            presetSpinner = (Spinner) v.findViewById(R.id.dev_opt_ci_presets);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getCustomerNames());
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            presetSpinner.setAdapter(adapter);  
            presetSpinner.setOnItemSelectedListener(new SetupPresetSelectionListener(this , v));

            return v;
        }

        /**
         * Clears the old session first so the new setup starts from a logged-out state, then reads
         * the customer key and name from the dialog's text fields and passes them to
         * storeSetupData, which shows the setup progress.
         */
        @Override
        public boolean onPositiveButtonClick() {
            final DevCorporateFragment target = (DevCorporateFragment) getTargetFragment();
            target.clearCorporateSession();

            final String customer = ((TextView) getDialog().findViewById(R.id.dev_opt_ci_customer_key)).getText().toString();
            final String name = ((TextView) getDialog().findViewById(R.id.dev_opt_ci_customer_name)).getText().toString();
            
            target.storeSetupData(customer , name);
            
            dismiss();
            
            return true;
        }

        /**
         * Closes without changing the session.
         */
        @Override
        public boolean onNegativeButtonClick() {
            dismiss();
            return true;
        }

        /**
         * Left empty; all content is built in createContentView.
         */
        @Override
        public void setupView(View view) {

        }
    }

    
}
