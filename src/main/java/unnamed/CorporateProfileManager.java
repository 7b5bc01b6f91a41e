/*
 * Keeps the corporate login state and six pieces of company profile data, each cached in a field
 * and mirrored in its own shared-preferences file under its class's simple name. A profile refresh
 * asks the request manager for the last profile update stamp. LastProfileUpdateReceiver then hands
 * that stamp to one or all of five stores; each store is given a callback, the stamp and the
 * current setup data before it is executed. Logout deletes the stored data, resets the login flag
 * and session token, cancels and clears the stores, and then notifies the dispatcher. Static
 * helpers taking the manager as an argument wrap its fields and persist steps.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnolor.android.common.corporate.dao.CorporateBookingAttributes;
import com.garnolor.android.common.corporate.dao.CorporateBranding;
import com.garnolor.android.common.corporate.dao.CorporateClient;
import com.garnolor.android.common.corporate.dao.CorporateClientBookingConfiguration;
import com.garnolor.android.common.corporate.dao.CorporateCostCenters;
import com.garnolor.android.common.corporate.dao.CorporateLocations;
import com.garnolor.android.common.corporate.dao.CorporateSetupData;
import com.garnolor.android.common.remoteaccess.HRSResultReceiver;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCILastProfileUpdateResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.security.MessageDigest;
import java.util.Arrays;

public class CorporateProfileManager extends CorporateManagerBase implements CorporateAccountHelper {
    /**
     * Log tag for the debug and error output of verifyConfigurationId.
     */
    public static final String TAG;
    public Context context;
    /**
     * Each ObjectPreferences field stores the matching cached field below; it is read once in the
     * constructor and deleted on logout.
     */
    public ObjectPreferences<CorporateSetupData> setupDataPrefs;
    public ObjectPreferences<CorporateLocations> locationsPrefs;
    public ObjectPreferences<CorporateCostCenters> costCentersPrefs;
    public ObjectPreferences<CorporateBookingAttributes> bookingAttributesPrefs;
    public ObjectPreferences<CorporateClient> clientPrefs;
    public ObjectPreferences<CorporateBranding> brandingPrefs;
    /**
     * Cached copies of the stored data; each is null after logout.
     */
    public CorporateSetupData setupData;
    public CorporateLocations locations;
    public CorporateCostCenters costCenters;
    public CorporateBookingAttributes bookingAttributes;
    public CorporateBranding branding;
    public CorporateClient client;
    public CorporateSession sessionManager;
    public CorporateStateNotifier dispatcher;
    public final HrsRequestManager repository;
    /**
     * Mirrors the boolean "corporate_is_logged_in" in the base data preferences file; setLoggedIn
     * and logout write the field and the file together.
     */
    public boolean loggedIn;
    /**
     * Five stores, each run by its own persist method with its own callback; logout cancels all
     * five and then clears them.
     */
    public ProfileStore primaryStore;
    public ProfileStore secondaryStore;
    public ProfileStore tertiaryStore;
    public ProfileStore quaternaryStore;
    public ProfileStore quinaryStore;

    static {
        TAG = "nib";
    }

    /**
     * Builds the five stores, opens the six preference files and loads each cached value under its
     * class's simple name, the same key that logout deletes. The login flag reads as false when it
     * was never written.
     */
    public CorporateProfileManager(Context context, HrsRequestManager repository, CorporateStateNotifier dispatcher) {
        this.context = context;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.primaryStore = new PrimaryStore(this.context, repository);
        this.secondaryStore = new CorporateBrandingHandler(this.context, repository);
        this.tertiaryStore = new TertiaryStore(this.context, repository);
        this.quaternaryStore = new CostCentersLoader(this.context, repository);
        this.quinaryStore = new QuinaryStore(this.context, repository);
        this.brandingPrefs = new SharedObjectPreferences<>(CorporateBranding.class, this.context, "corporate_branding_preferences");
        this.locationsPrefs = new SharedObjectPreferences<>(CorporateLocations.class, this.context, "corporate_location_preferences");
        this.costCentersPrefs = new SharedObjectPreferences<>(CorporateCostCenters.class, this.context, "corporate_costcenters_preferences");
        this.bookingAttributesPrefs = new SharedObjectPreferences<>(CorporateBookingAttributes.class, this.context, "corporate_custom_booking_attr_preferences");
        this.setupDataPrefs = new SharedObjectPreferences<>(CorporateSetupData.class, this.context, "corporate_base_data_preferences");
        this.clientPrefs = new SharedObjectPreferences<>(CorporateClient.class, this.context, "corporate_client_preferences");
        this.locations = this.locationsPrefs.load(CorporateLocations.class.getSimpleName());
        this.branding = this.brandingPrefs.load(CorporateBranding.class.getSimpleName());
        this.costCenters = this.costCentersPrefs.load(CorporateCostCenters.class.getSimpleName());
        this.setupData = this.setupDataPrefs.load(CorporateSetupData.class.getSimpleName());
        this.bookingAttributes = this.bookingAttributesPrefs.load(CorporateBookingAttributes.class.getSimpleName());
        this.client = this.clientPrefs.load(CorporateClient.class.getSimpleName());
        this.loggedIn = new PreferencesHelper(this.context, "corporate_base_data_preferences").getBoolean("corporate_is_logged_in", false);
        this.sessionManager = new CorporateSession(context);
    }

    /**
     * Static wrappers that take the manager as an argument; LastProfileUpdateReceiver reaches the
     * persist steps through them.
     */
    public static boolean verifyConfigurationIdFor(CorporateProfileManager manager, byte[] verify, String primaryClientConfigurationId) {
        return manager.verifyConfigurationId(verify, primaryClientConfigurationId);
    }

    public static void persistQuaternaryStoreFor(CorporateProfileManager manager, String lastProfileUpdate) {
        manager.persistQuaternaryStore(lastProfileUpdate);
    }

    public static void persistQuinaryStoreFor(CorporateProfileManager manager, String lastProfileUpdate) {
        manager.persistQuinaryStore(lastProfileUpdate);
    }

    /**
     * Accessors returning the raw ObjectPreferences for each stored type.
     */
    public static ObjectPreferences getCostCentersPrefs(CorporateProfileManager manager) {
        return manager.costCentersPrefs;
    }

    public static ObjectPreferences getBookingAttributesPrefs(CorporateProfileManager manager) {
        return manager.bookingAttributesPrefs;
    }

    public static ObjectPreferences getClientPrefs(CorporateProfileManager manager) {
        return manager.clientPrefs;
    }

    public static CorporateStateNotifier getDispatcher(CorporateProfileManager manager) {
        return manager.dispatcher;
    }

    public static HrsRequestManager getRepository(CorporateProfileManager manager) {
        return manager.repository;
    }

    public static ObjectPreferences getSetupDataPrefs(CorporateProfileManager manager) {
        return manager.setupDataPrefs;
    }

    public static ObjectPreferences getBrandingPrefs(CorporateProfileManager manager) {
        return manager.brandingPrefs;
    }

    public static ObjectPreferences getLocationsPrefs(CorporateProfileManager manager) {
        return manager.locationsPrefs;
    }

    public static void persistPrimaryStoreFor(CorporateProfileManager manager, String lastProfileUpdate) {
        manager.persistPrimaryStore(lastProfileUpdate);
    }

    public static void persistSecondaryStoreFor(CorporateProfileManager manager, String lastProfileUpdate) {
        manager.persistSecondaryStore(lastProfileUpdate);
    }

    public static void persistTertiaryStoreFor(CorporateProfileManager manager, String lastProfileUpdate) {
        manager.persistTertiaryStore(lastProfileUpdate);
    }

    public static void saveAllFor(CorporateProfileManager manager, String lastProfileUpdate) {
        manager.saveAll(lastProfileUpdate);
    }

    /**
     * These setters change only the cached field, save nothing, and return the value they were
     * given.
     */
    public static CorporateBranding setBranding(CorporateProfileManager manager, CorporateBranding branding) {
        manager.branding = branding;
        return branding;
    }

    public static CorporateLocations setLocations(CorporateProfileManager manager, CorporateLocations locations) {
        manager.locations = locations;
        return locations;
    }

    public static CorporateCostCenters setCostCenters(CorporateProfileManager manager, CorporateCostCenters costCenters) {
        manager.costCenters = costCenters;
        return costCenters;
    }

    public static void setLoggedInFor(CorporateProfileManager manager, boolean value) {
        manager.setLoggedIn(value);
    }

    public static CorporateBookingAttributes setBookingAttributes(CorporateProfileManager manager, CorporateBookingAttributes bookingAttributes) {
        manager.bookingAttributes = bookingAttributes;
        return bookingAttributes;
    }

    public static CorporateClient setClient(CorporateProfileManager manager, CorporateClient client) {
        manager.client = client;
        return client;
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    /**
     * The app's start: the profile data of a logged-in company is loaded again in the background.
     */
    public void init(ServiceRegistry serviceRegistry) {
        serviceRegistry.execute(() -> startSync(0));
    }

    /**
     * Without a login the result is always true. With a login it is true only when a booking
     * configuration exists, is required, and the session is active. For example, logged in with no
     * configuration gives false.
     */
    public boolean isLoginRequired() {
        CorporateClientBookingConfiguration corporateClientBookingConfiguration = CorporateConfigHelper.getBookingConfiguration(this);
        boolean z = true;
        boolean z2 = corporateClientBookingConfiguration != null && corporateClientBookingConfiguration.isRequired();
        if (this.loggedIn) {
            if (!z2 || !getSessionManager().isActive()) {
                z = false;
            }
        }
        return z;
    }

    public void logout() {
        // Each value is deleted under the same simple-name key it was loaded with, then the fields
        // are nulled so the getters return null.
        this.brandingPrefs.delete(CorporateBranding.class.getSimpleName());
        this.locationsPrefs.delete(CorporateLocations.class.getSimpleName());
        this.costCentersPrefs.delete(CorporateCostCenters.class.getSimpleName());
        this.bookingAttributesPrefs.delete(CorporateBookingAttributes.class.getSimpleName());
        this.setupDataPrefs.delete(CorporateSetupData.class.getSimpleName());
        this.clientPrefs.delete(CorporateClient.class.getSimpleName());
        this.branding = null;
        this.locations = null;
        this.costCenters = null;
        this.setupData = null;
        this.bookingAttributes = null;
        this.client = null;
        this.loggedIn = false;
        // Written to the same file and key the constructor reads, so the next start comes up
        // logged out.
        new PreferencesHelper(this.context, "corporate_base_data_preferences").putBoolean("corporate_is_logged_in", this.loggedIn);
        this.sessionManager.setToken((String) null);
        // Stores are cancelled before they are cleared, and the LoggedOut state is sent last,
        // after all the data is gone.
        clearStores();
        this.primaryStore.clear();
        this.tertiaryStore.clear();
        this.secondaryStore.clear();
        this.quaternaryStore.clear();
        this.quinaryStore.clear();
        this.dispatcher.notifyState(CorporateStateNotifier.State.LoggedOut.INSTANCE);
    }

    /**
     * Cancels all five stores without clearing their data.
     */
    public void clearStores() {
        this.primaryStore.cancel();
        this.tertiaryStore.cancel();
        this.secondaryStore.cancel();
        this.quaternaryStore.cancel();
        this.quinaryStore.cancel();
    }

    public CorporateSession getSessionManager() {
        return this.sessionManager;
    }

    public boolean isPrivateMode() {
        return this.sessionManager.isPrivateMode();
    }

    public boolean hasValidClient() {
        // True only when logged in, with the session not active, and a client present that reports
        // itself valid.
        return this.loggedIn && !getSessionManager().isActive() && this.client != null && this.client.isValid();
    }

    public boolean isCorporateLogin() {
        return isLoggedIn();
    }

    /**
     * Company rates are shown only with a company login whose client is valid.
     */
    public boolean isCompanyRatesHidden() {
        return !hasValidClient();
    }

    /**
     * The business tariff is the user's with a stored corporate id, or where company rates are
     * shown.
     */
    public boolean hasBusinessTariff() {
        return AppPreferences.requireInstance().hasCorporateId() || !isCompanyRatesHidden();
    }

    /**
     * The service ended the corporate session: its token is dropped and the search screens hear of
     * the change.
     */
    public void onSessionExpired() {
        this.sessionManager.setToken((String) null);
        // Each registered search state listener is called directly, after the token is cleared.
        for (SearchStateListener listener : searchStateListeners) {
            listener.onSearchStateChanged();
        }
    }

    /**
     * The logged-in company's name and whether the traveller books privately; null without a
     * login.
     */
    public Profile getProfile() {
        if (!this.loggedIn) {
            return null;
        }
        // The client's company name is used first; the setup data's name is used only when the
        // client is missing or has none, so the name can still be null.
        String companyName = this.client != null ? this.client.getCompanyName() : null;
        if (companyName == null && this.setupData != null) {
            companyName = this.setupData.getCompanyName();
        }
        return new Profile(companyName, this.sessionManager.isPrivateMode());
    }

    public static final class Profile {
        public final String companyName;
        public final boolean privateTrip;

        public Profile(String companyName, boolean privateTrip) {
            this.companyName = companyName;
            this.privateTrip = privateTrip;
        }

        public String getCompanyName() {
            return companyName;
        }

        public boolean isPrivateTrip() {
            return privateTrip;
        }
    }

    /**
     * Does nothing without setup data, without a login, or with an empty main customer key. For
     * example, presetType 2 with key "A1" requests the stamp for "A1", and a non-empty stamp then
     * runs only the quaternary store.
     */
    public void refreshFromSetupData(int presetType) {
        if (this.setupData == null || !this.loggedIn) {
            return;
        }
        String prefBookingBasedOn = this.setupData.getMainCustomerKey();
        if (!TextUtils.isEmpty(prefBookingBasedOn)) {
            requestProfileUpdate(prefBookingBasedOn, presetType);
        }
    }

    public CorporateLocations getLocations() {
        return locations;
    }

    public CorporateCostCenters getCostCenters() {
        return costCenters;
    }

    public CorporateBranding getBranding() {
        return branding;
    }

    public CorporateSetupData getSetupData() {
        return setupData;
    }

    public CorporateClient getClient() {
        return client;
    }

    public CorporateBookingAttributes getBookingAttributes() {
        return bookingAttributes;
    }

    public void setBookingAttributesAndSave(CorporateBookingAttributes corporateBookingAttributes) {
        bookingAttributes = corporateBookingAttributes;
        // The cached field and the stored copy are updated together.
        bookingAttributesPrefs.save(corporateBookingAttributes, CorporateBookingAttributes.class.getSimpleName());
    }

    /**
     * Sets the enabled flag on the booking configuration, then saves the client under its key.
     * With no configuration nothing is changed or saved.
     */
    public void setPrimaryBookingEnabled(boolean value) {
        CorporateClientBookingConfiguration clientBookingConfiguration = CorporateConfigHelper.getBookingConfiguration(this);
        if (clientBookingConfiguration != null) {
            clientBookingConfiguration.setEnabled(value);
            clientPrefs.save(client, CorporateClient.class.getSimpleName());
        }
    }

    /**
     * Restores only when a main customer key is present, together with either a name or the saved
     * login flag, else the setup is aborted. The restored setup data is saved before the primary
     * store is run with it.
     */
    public void restoreFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            CorporateSetupData savedSetupData = new CorporateSetupData();
            savedSetupData.setMainCustomerKey(savedInstanceState.getString("ci.maincustomer.key"));
            savedSetupData.setName(savedInstanceState.getString("ci.name.key"));
            // For example, an empty name with the login flag true and key "K" restores, while a
            // name "N" with an empty key aborts.
            if ((!TextUtils.isEmpty(savedSetupData.getName()) || savedInstanceState.getBoolean("ci.state.login")) && !TextUtils.isEmpty(savedSetupData.getMainCustomerKey())) {
                setupData = savedSetupData;
                setupDataPrefs.save(savedSetupData, CorporateSetupData.class.getSimpleName());
                // The primary store gets a restore callback holding the bundle; unlike
                // persistPrimaryStore, no last profile update stamp is set before execute.
                primaryStore.setCallback(new RestoreCallback(this, savedInstanceState, savedSetupData));
                primaryStore.setSetupData(savedSetupData);
                primaryStore.execute();
            } else {
                notifySetupAborted();
            }
        }
    }

    /**
     * The receiver is built first so its result receiver can go out with the request. The id
     * returned by the enqueue call (priority -1) is stored in it, to look up the request's status
     * when the result arrives.
     */
    public final void requestProfileUpdate(String bookingBasedOn, int presetType) {
        CorporateProfileManager.LastProfileUpdateReceiver lastProfileUpdateReceiver = new CorporateProfileManager.LastProfileUpdateReceiver(presetType);
        lastProfileUpdateReceiver.setRequestId(this.repository.enqueueWithPriority(CorporateRequestFactory.createLastProfileUpdateRequest(bookingBasedOn), lastProfileUpdateReceiver.getResultReceiver(), -1));
    }

    /**
     * Runs the five persist steps with the same stamp, in order from primary to quinary.
     */
    public final void saveAll(String lastProfileUpdate) {
        persistPrimaryStore(lastProfileUpdate);
        persistSecondaryStore(lastProfileUpdate);
        persistTertiaryStore(lastProfileUpdate);
        persistQuaternaryStore(lastProfileUpdate);
        persistQuinaryStore(lastProfileUpdate);
    }

    /**
     * Each persist step sets its callback, the stamp and the setupData current at call time, then
     * executes; a null setupData is passed on as is.
     */
    public final void persistPrimaryStore(String lastProfileUpdate) {
        this.primaryStore.setCallback(new PrimaryStoreCallback(this));
        this.primaryStore.setLastProfileUpdate(lastProfileUpdate);
        this.primaryStore.setSetupData(this.setupData);
        this.primaryStore.execute();
    }

    public final void persistSecondaryStore(String lastProfileUpdate) {
        this.secondaryStore.setCallback(new CorporateBrandingCallback(this));
        this.secondaryStore.setLastProfileUpdate(lastProfileUpdate);
        this.secondaryStore.setSetupData(this.setupData);
        this.secondaryStore.execute();
    }

    public final void persistTertiaryStore(String lastProfileUpdate) {
        this.tertiaryStore.setCallback(new TertiaryStoreCallback(this));
        this.tertiaryStore.setLastProfileUpdate(lastProfileUpdate);
        this.tertiaryStore.setSetupData(this.setupData);
        this.tertiaryStore.execute();
    }

    public final void persistQuaternaryStore(String lastProfileUpdate) {
        this.quaternaryStore.setCallback(new CostCentersLoadCallback(this));
        this.quaternaryStore.setLastProfileUpdate(lastProfileUpdate);
        this.quaternaryStore.setSetupData(this.setupData);
        this.quaternaryStore.execute();
    }

    public final void persistQuinaryStore(String lastProfileUpdate) {
        this.quinaryStore.setCallback(new QuinaryStoreCallback(this));
        this.quinaryStore.setLastProfileUpdate(lastProfileUpdate);
        this.quinaryStore.setSetupData(this.setupData);
        this.quinaryStore.execute();
    }

    /**
     * A null expected digest skips the check and passes. Otherwise the id's UTF-8 bytes are hashed
     * with SHA-256 and compared with verify byte by byte. A null id, or any other exception, is
     * logged and returns false.
     */
    public final boolean verifyConfigurationId(byte[] verify, String primaryClientConfigurationId) {
        if (verify == null) {
            return true;
        }
        try {
            DebugLog.logDebug(TAG, "Verifying primaryClientConfigurationId. primaryClientConfigurationId: " + primaryClientConfigurationId);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(primaryClientConfigurationId.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            // Both digests are logged as lists of signed decimal bytes, so the two can be compared
            // side by side.
            DebugLog.logDebug(TAG, "Verifying primaryClientConfigurationId:\nprimaryClientConfigurationId.sha256: " + Arrays.toString(digest) + "\n                    verify (sha256): " + Arrays.toString(verify));
            return Arrays.equals(verify, digest);
        } catch (Exception e) {
            DebugLog.logErrorWithThrowable(TAG, "Unexpected exception.", e);
            return false;
        }
    }

    /**
     * Hands the listener to the dispatcher's post; dispatchEvent below uses the dispatcher's
     * dispatch instead.
     */
    public void postEvent(SearchStateListener searchStateListener) {
        dispatcher.post(searchStateListener);
    }

    public void dispatchEvent(SearchStateListener searchStateListener) {
        dispatcher.dispatch(searchStateListener);
    }

    public final void setLoggedIn(boolean value) {
        // Field and stored flag change together so a restart reads the same state.
        this.loggedIn = value;
        new PreferencesHelper(this.context, "corporate_base_data_preferences").putBoolean("corporate_is_logged_in", this.loggedIn);
    }

    /**
     * Listens for one last-profile-update request. requestType keeps the preset chosen when the
     * request was made, and lastRequestId holds the id used to fetch the request's status from the
     * repository.
     */
    class LastProfileUpdateReceiver implements HRSResultReceiver.ResultListener {
        public HRSResultReceiver resultReceiver;
        public int requestType;
        public long lastRequestId = 0L;

        public LastProfileUpdateReceiver(int presetType) {
            this.requestType = presetType;
            // Built with a null argument, with this object set as its listener.
            this.resultReceiver = new HRSResultReceiver(null);
            this.resultReceiver.setListener(this);
        }

        public void setRequestId(long id) {
            this.lastRequestId = id;
        }

        public HRSResultReceiver getResultReceiver() {
            return this.resultReceiver;
        }

        @Override
        public void onResult(int resultCode, Bundle resultData) {
            // Result code 2 means failure: the request's stored exception is mapped by
            // CorporateErrors and reported with code 0.
            if (2 == resultCode) {
                HRSException hrsExp = CorporateProfileManager.getRepository(CorporateProfileManager.this).getRequestStatus(this.lastRequestId).getException();
                CorporateProfileManager.this.onRequestFailed(0, CorporateErrors.fromException(hrsExp));
            } else {
                // Any other code reads the response. A response of another type, or one with an
                // empty stamp, ends here with no store run and no error reported.
                HRSResponse hrsResponse = CorporateProfileManager.getRepository(CorporateProfileManager.this).getRequestStatus(this.lastRequestId).getResponse();
                if (hrsResponse instanceof HRSCILastProfileUpdateResponse) {
                    HRSCILastProfileUpdateResponse hrsCILastProfileUpdateResponse = (HRSCILastProfileUpdateResponse)hrsResponse;
                    if (!TextUtils.isEmpty(hrsCILastProfileUpdateResponse.getLastProfileUpdate())) {
                        String lastProfileUpdate = hrsCILastProfileUpdateResponse.getLastProfileUpdate();
                        if (!TextUtils.isEmpty(lastProfileUpdate)) {
                            // the preset type chosen at request time selects which stores get refreshed
                            switch (this.requestType) {
                                // Type 0 runs all five stores; types 1 to 5 run the primary,
                                // quaternary, tertiary, secondary and quinary store respectively;
                                // any other type does nothing.
                                case 0:
                                    CorporateProfileManager.saveAllFor(CorporateProfileManager.this, lastProfileUpdate);
                                    break;
                                case 1:
                                    CorporateProfileManager.persistPrimaryStoreFor(CorporateProfileManager.this, lastProfileUpdate);
                                    break;
                                case 2:
                                    CorporateProfileManager.persistQuaternaryStoreFor(CorporateProfileManager.this, lastProfileUpdate);
                                    break;
                                case 3:
                                    CorporateProfileManager.persistTertiaryStoreFor(CorporateProfileManager.this, lastProfileUpdate);
                                    break;
                                case 4:
                                    CorporateProfileManager.persistSecondaryStoreFor(CorporateProfileManager.this, lastProfileUpdate);
                                    break;
                                case 5:
                                    CorporateProfileManager.persistQuinaryStoreFor(CorporateProfileManager.this, lastProfileUpdate);
                            }
                        }
                    }
                }
            }

        }

    }
}
