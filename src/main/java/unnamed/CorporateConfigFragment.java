/*
 * Runs one corporate configuration in a retained fragment. startConfiguration reads the intent
 * extras and hands a bundle to the profile manager, whose listener calls end the screen through
 * finishOnUiThread and finishConfiguration. The started and finished flags make the start and the
 * finish happen at most once, even when the view is rebuilt or several failure events arrive. The
 * fragment is registered as a listener only from the start until the finish or onDestroy.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garnolor.android.R;
import com.garnolor.android.common.corporate.dao.CorporateClient;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;

/**
 * The corporate (CI) configuration screen: applies the company settings of the main customer key
 * that the activity was started with. The profile manager logs the corporate profile in with the
 * key and name (after a login, the key of the account) and loads its parts; once the client is loaded, its primary client configuration
 * id is checked against the verify value of the configuration (SHA-256). Success keeps the
 * settings; a failure or a wrong verify value logs the corporate profile out again. Either way
 * the screen closes.
 */
public class CorporateConfigFragment extends Fragment implements CorporateManagerBase.LocationEventListener {

    public static final String TAG = "CorporateConfigFragment";

    public CorporateConfigurationProcessManager processManager;
    public CustomerKeyHelper customerKeyHelper;
    public CorporateProfileManager corporateProfileManager;
    public SyncManager syncManager;
    public HotelRequestManager hotelRequestManager;
    public CorporateConfigHelper corporateConfigHelper;
    public UseCaseExecutor.UseCaseExecutorBuilder executorBuilder;
    public GtmWarningReporter gtmWarningReporter;
    public Config config;

    public TextView statusView;
    public ProgressBar progressView;
    public String customerName;
    public String mainCustomerKey;
    public byte[] verify;
    public boolean isAfterLogin;
    public boolean started;
    public boolean finished;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the managers are set before any later lifecycle
        // callback uses them.
        FragmentInjector2.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so started and finished survive a rotation and
        // the configuration is not started twice; only the views are rebuilt.
        setRetainInstance(true);
    }

    /**
     * A progress indicator above a status line.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        progressView = new ProgressBar(inflater.getContext());
        statusView = new TextView(inflater.getContext());
        statusView.setGravity(Gravity.CENTER);
        // Shown until startConfiguration replaces it with a question naming the company, when a
        // name is given.
        statusView.setText(R.string.ModalActivityIndicator_Loading);
        root.addView(progressView);
        root.addView(statusView);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a retained instance, onViewCreated runs again after each rotation; the flag limits
        // the start to the first time.
        if (!started) {
            started = true;
            startConfiguration();
        }
    }

    @Override
    public void onDestroy() {
        // Also covers destruction before any result arrives, so the manager keeps no reference to
        // a destroyed fragment.
        corporateProfileManager.removeLocationEventListener(this);
        super.onDestroy();
    }

    /**
     * An invalid configuration ends the screen at once.
     */
    public final void startConfiguration() {
        Intent intent = getActivity().getIntent();
        customerName = intent.getStringExtra(CorporateConfigurationProcessManager.KEY_CI_NAME);
        mainCustomerKey = intent.getStringExtra(CorporateConfigurationProcessManager.KEY_CI_MAIN_KEY);
        verify = intent.getByteArrayExtra(CorporateConfigurationProcessManager.KEY_CI_VERIFY);
        isAfterLogin = intent.getBooleanExtra(CorporateConfigurationProcessManager.KEY_CI_IS_AFTER_LOGIN, false);
        // Invalid input ends the screen as a failure: a logged-in corporate profile is logged out,
        // the error flag is set and a warning is sent.
        if (!CiConfigurator.isValidConfiguration(customerName, mainCustomerKey, verify, isAfterLogin)) {
            finishConfiguration(false);
            return;
        }
        if (!CommonUtils.isEmptyText(customerName)) {
            statusView.setText(getString(R.string.Ci_Config_Setup_Question_Message, customerName));
        }
        // Registered before the logout and the restore, so no event they send is missed.
        corporateProfileManager.addLocationEventListener(this);
        // Settings of an earlier company are dropped before the new ones are loaded.
        corporateProfileManager.logout();
        Bundle setup = new Bundle();
        setup.putString("ci.maincustomer.key", mainCustomerKey);
        setup.putString("ci.name.key", customerName);
        // After a login the account names the company, which stands in for its name.
        setup.putBoolean("ci.state.login", isAfterLogin);
        corporateProfileManager.restoreFromBundle(setup);
    }

    public void onSetupFinished() {
        // The client (sync kind 3) decides; it is loaded after the setup.
    }

    public void onSetupFailed(int event) {
        finishOnUiThread(false);
    }

    public void onSetupAborted() {
        finishOnUiThread(false);
    }

    public void onSyncFinished(int kind) {
        if (kind == 3) {
            CorporateClient client = corporateProfileManager.getClient();
            // A missing client fails without any check. Otherwise the verify bytes from the intent
            // are checked against the client's primary configuration id.
            boolean verified = client != null && CorporateProfileManager.verifyConfigurationIdFor(corporateProfileManager, verify,
                    client.getPrimaryClientConfigurationId());
            finishOnUiThread(verified);
        }
    }

    public void onSyncFailed(int kind, int errorCode) {
        if (kind == 3) {
            finishOnUiThread(false);
        }
    }

    public void onDataChanged(int kind) {
    }

    public void onDataChangedFailed(int kind, int errorCode) {
        // Only a failure of kind 1 ends the screen; failures of other kinds are ignored.
        if (kind == 1) {
            finishOnUiThread(false);
        }
    }

    /**
     * The profile manager reports from the thread its requests ran on.
     */
    public final void finishOnUiThread(final boolean success) {
        // A detached fragment has no activity, so the result is dropped here.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> finishConfiguration(success));
        }
    }

    /**
     * On success the stored requests of the old customer key are forgotten, the reminder is
     * cleared, a configuration after a login is kept as the account's, and the account data are
     * synced again; on failure the corporate profile is logged
     * out and a warning is sent.
     */
    public final void finishConfiguration(boolean success) {
        // Guards against a second result, for example a sync failure after a setup failure, and
        // against an activity that went away between posting and running.
        if (finished || getActivity() == null) {
            return;
        }
        finished = true;
        // Unregistered first, so later events from the manager no longer reach this fragment.
        corporateProfileManager.removeLocationEventListener(this);
        Context context = getActivity();
        if (success) {
            if (CommonUtils.isEmptyText(customerName)) {
                // Success comes only from onSyncFinished with a verified, non-null client, whose
                // short name fills in a missing company name.
                customerName = corporateProfileManager.getClient().getShortName();
            }
            hotelRequestManager.reset();
            new CorporateConfigurationPreferences(context).reset();
            if (isAfterLogin) {
                // Stores the main key together with the account's own customer key, so the
                // configuration is tied to the logged-in account.
                processManager.saveAfterLoginConfig(context, mainCustomerKey, processManager.customerAccount.getCustomerKey(), customerName);
            }
            // Clears the after-login error flag, which the failure branch below sets to true.
            processManager.setConfigAfterLoginError(context, false);
            // A full sync brings the account data in line with the new company settings.
            syncManager.startSync(SyncManager.SYNC_ALL);
            Bundle args = new Bundle();
            args.putString("corporateCustomerName", customerName);
            TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CORPORATE_PROVISIONED, args);
            Toast.makeText(context, getString(R.string.Ci_Config_Settings_info, customerName), Toast.LENGTH_LONG).show();
        } else {
            // Logs out only if the login got that far; a start rejected as invalid never logged
            // in.
            if (corporateProfileManager.isLoggedIn()) {
                corporateProfileManager.logout();
            }
            processManager.setConfigAfterLoginError(context, true);
            // Only the company name goes into the warning, not the key or the verify bytes.
            gtmWarningReporter.sendWarningWithoutDetail("Corporate configuration failed", "Company: " + customerName, Subsystem.Corporate);
            Toast.makeText(context, R.string.Dialog_Error_Corporate_InvalidCustomerKey_Message, Toast.LENGTH_LONG).show();
        }
        // Runs on both paths, so the screen always closes once a result is accepted.
        getActivity().finish();
    }
}
