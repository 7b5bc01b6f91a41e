/*
 * Drives credential retrieval and saving for login around a serializable GoogleSmartLockModel of
 * flags. onCreate takes the model from the saved instance state, or builds it and fills it from
 * the "googleSmartLock" preferences or from fresh defaults. onPause writes the flags back, and
 * onResume re-reads the login state. On resume it saves credentials once per new user name and,
 * when logged out and not after an orientation change, asks the retrieval worker fragment to
 * retrieve. A local logout broadcast resets three model flags, and if the fragment is resumed it
 * also turns auto sign-in off. The worker fragments are looked up by tag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.auth.api.credentials.Credential;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;
import com.garnolor.android.myhrs.account.googlesmartlock.GoogleSmartLockModel;
import com.garnolor.android.myhrs.account.login.MyHrsLoginAsyncTaskFragment;

import java.lang.ref.WeakReference;

public class GoogleSmartLockFragment extends BaseFragment3
		implements CredentialRetrieveFragment.CredentialCallback, MyHrsLoginAsyncTaskFragment.LoginCallback
{
	private static final String PREF_APP_STARTED_BY_DEEPLINK = "appStartedByDeeplink";
	private static final String PREF_USER_CANCELLED_RETRIEVAL = "userCancelledRetrieval";
	private static final String PREF_CLOSED_SHOP_CONFIG_IN_PROGRESS = "closedShopConfigurationInProgress";
	private static final String PREF_OLD_CONFIG_CHANGE_FLAGS = "oldConfigChangeFlags";
	private static final String LAST_SAVED_ACCOUNT_NAME_STRING = "lastSavedAccountName";
	private static final String TAG = "GoogleSmartLock";
	static final String ARG_IS_APP_STARTED_BY_DEEPLINK = "isAppStartedByDeeplink";

	public IntentFilter loginFilter;
	public BroadcastReceiver loginReceiver;

	public CorporateConfigurationProcessManager configManager;
	public UserAccountManager accountManager;

	public GoogleSmartLockModel smartLockModel;
	public SharedPreferences prefs;

	/**
	 * Only the logged-out case acts, and a missing extra counts as logged out because the default
	 * is false. disableAutoSignInFor sets retrievalSkipped to true, but the reset on the next
	 * lines runs after it, so retrievalSkipped ends up false and retrieval is allowed again.
	 */
	private class LoginChangeReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (!intent.getBooleanExtra("myhrs.loginchanged.extra_loggedin", false))
			{
				if(isResumed())
					disableAutoSignInFor(GoogleSmartLockFragment.this, getActivity());
				getModelOf(GoogleSmartLockFragment.this).setRetrievalSkipped(false);
				getModelOf(GoogleSmartLockFragment.this).setAppStartedByDeeplink(false);
				getModelOf(GoogleSmartLockFragment.this).setClosedShopConfigurationInProgress(false);
			}
		}
	}

	/**
	 * Holds the context weakly so that a queued task does not keep a destroyed activity alive. If
	 * the context has been collected, the disable call is skipped, but the debug line is still
	 * logged.
	 */
	public static class AutoSignInTask extends AsyncTask<Void, Void, Void>
	{
		public WeakReference<Context> contextRef;

		public AutoSignInTask(final Context context)
		{
			contextRef = new WeakReference<>(context);
		}

		@Override
		public Void doInBackground(Void... voids)
		{
			Context context = contextRef.get();
			if (context != null)
			{
				CredentialManager.getInstance().disableAutoSignIn(context);
			}
			DebugLog.logDebug(TAG, "Auto sign-in disabled.");
			return null;
		}
	}

	public final GoogleSmartLockModel getModel()
	{
		return smartLockModel;
	}

	/**
	 * retrievalSkipped starts out as the current login state, so a logged-in user skips retrieval.
	 * The deeplink flag comes from the fragment arguments and is false when there are no
	 * arguments.
	 */
	public final void initModel()
	{
		smartLockModel = new GoogleSmartLockModel();
		boolean isLoggedIn = accountManager.isLoggedIn();
		smartLockModel.setRetrievalSkipped(isLoggedIn);
		Bundle arguments = getArguments();
		boolean isAppStartedByDeeplink = false;
		if (arguments != null)
		{
			isAppStartedByDeeplink = arguments.getBoolean(ARG_IS_APP_STARTED_BY_DEEPLINK, false);
		}
		if (isAppStartedByDeeplink)
		{
			DebugLog.logDebug(TAG, "App started by deeplink.");
		}
		smartLockModel.setAppStartedByDeeplink(isAppStartedByDeeplink);
	}

	/**
	 * Writes the model's flags together with the activity's current changing-configurations mask.
	 * onCreate checks whether the mask key exists to choose restoreState over initDefaults.
	 */
	public final void persistState()
	{
		if (prefs != null)
		{
			prefs.edit()
					.putBoolean(PREF_APP_STARTED_BY_DEEPLINK, smartLockModel.isAppStartedByDeeplink())
					.putBoolean(PREF_CLOSED_SHOP_CONFIG_IN_PROGRESS, smartLockModel.isClosedShopConfigurationInProgress())
					.putBoolean(PREF_USER_CANCELLED_RETRIEVAL, smartLockModel.isUserCancelledRetrieval())
					.putInt(PREF_OLD_CONFIG_CHANGE_FLAGS, getActivity().getChangingConfigurations()).apply();
		}
	}

	/**
	 * Missing keys fall back to false or 0. retrievalSkipped and the deeplink flag are not touched
	 * here, so they keep the values initModel set.
	 */
	public final void restoreState()
	{
		if (prefs != null)
		{
			smartLockModel.setClosedShopConfigurationInProgress(prefs.getBoolean(PREF_CLOSED_SHOP_CONFIG_IN_PROGRESS, false));
			smartLockModel.setConfigChangeFlags(prefs.getInt(PREF_OLD_CONFIG_CHANGE_FLAGS, 0));
			smartLockModel.setUserCancelledRetrieval(prefs.getBoolean(PREF_USER_CANCELLED_RETRIEVAL, false));
		}
	}

	/**
	 * Used when no mask is stored. The closed-shop flag comes from the configuration manager for
	 * this activity, and the user-cancelled flag is cleared.
	 */
	public final void initDefaults()
	{
		boolean isAppConfigurationInProgress = configManager.isConfigurationInProgress(getActivity());
		smartLockModel.setClosedShopConfigurationInProgress(isAppConfigurationInProgress);
		smartLockModel.setConfigChangeFlags(getActivity().getChangingConfigurations());
		smartLockModel.setUserCancelledRetrieval(false);
	}

	public GoogleSmartLockModel getSmartLockModel()
	{
		return smartLockModel;
	}

	/**
	 * Injection runs before super.onAttach and so ahead of onCreate, which reads accountManager
	 * and configManager.
	 */
	@Override
	public void onAttach(final Context context)
	{
		injectDependencies();
		super.onAttach(context);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		prefs = getActivity().getSharedPreferences("googleSmartLock", Context.MODE_PRIVATE);
		// A model from the saved instance state takes precedence; the preference path below runs
		// only when none was saved.
		if (savedInstanceState != null)
		{
			smartLockModel = (GoogleSmartLockModel) savedInstanceState.getSerializable("savedModel");
		}
		if (smartLockModel == null)
		{
			initModel();
			if (prefs.contains(PREF_OLD_CONFIG_CHANGE_FLAGS))
			{
				restoreState();
			}
			else
			{
				initDefaults();
			}
		}
		// The receiver and filter are created once here, but they are registered only between
		// onResume and onPause.
		loginReceiver = new LoginChangeReceiver();
		loginFilter = new IntentFilter("myhrs.loginchanged");
	}

	@Override
	public void onLoginStarted()
	{

	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Pairs with the registration in onResume, so logout broadcasts are not received while the
		// fragment is paused.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
		persistState();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, loginFilter);
		final boolean isRetrievalSkipped = smartLockModel.isRetrievalSkipped();
		final boolean isLoggedIn = accountManager.isLoggedIn();
		// Once retrieval is skipped it stays skipped here; being logged in also sets the skip.
		smartLockModel.setRetrievalSkipped(isRetrievalSkipped || isLoggedIn);
		String latestSavedAccountName = prefs.getString(LAST_SAVED_ACCOUNT_NAME_STRING, "");
		// Credentials are saved only when the logged-in user name differs from the last stored
		// one. The new name is then recorded so that later resumes do not save again.
		if (isLoggedIn && !latestSavedAccountName.equals(accountManager.getUserName()))
		{
			startSave();
			prefs.edit().putString(LAST_SAVED_ACCOUNT_NAME_STRING, accountManager.getUserName()).apply();
		}
		// 0x80 is the orientation bit of the configuration change flags
		boolean isOrientationChange = (smartLockModel.getConfigChangeFlags() & 0x80) == 0x80;
		// Example: when a logged-out user rotates the device, bit 0x80 is set in the flags, so no
		// retrieval starts.
		if (!isLoggedIn && !isOrientationChange)
		{
			startRetrieval();
		}
	}

	public void startRetrieval()
	{
		// Retrieval only runs when it isn't skipped and the app wasn't started by a deeplink
		if (!getModel().isRetrievalSkipped() && !getModel().isAppStartedByDeeplink())
		{
			CredentialRetrieveFragment credentialRetrieveFragment =
					(CredentialRetrieveFragment) getFragmentManager().findFragmentByTag("GoogleSmartLockRetrievalWorkerFragment");
			// If no worker fragment is attached under that tag, the call does nothing.
			if (credentialRetrieveFragment != null)
			{
				credentialRetrieveFragment.retrieveIfNeeded();
			}
		}
	}

	/**
	 * Clears the user-cancelled flag before asking the save worker fragment to save; nothing
	 * happens if that fragment is missing.
	 */
	public final void startSave()
	{
		smartLockModel.setUserCancelledRetrieval(false);
		CredentialSaveFragment saveCredentialsFragment =
				(CredentialSaveFragment) getFragmentManager().findFragmentByTag("GoogleSmartLockSaveWorkerFragment");
		if (saveCredentialsFragment != null)
		{
			saveCredentialsFragment.saveCredentials();
		}
	}

	/**
	 * Marks retrieval as finished and skipped, so startRetrieval does nothing until a logout
	 * broadcast clears the skip flag.
	 */
	public void resetFlags()
	{
		smartLockModel.setRetrievalInProgress(false);
		smartLockModel.setRetrievalSkipped(true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putSerializable("savedModel", smartLockModel);
	}

	/**
	 * Records the cancel in the model and disables auto sign-in, which also sets retrievalSkipped.
	 * The cancel flag is written straight to preferences instead of waiting for onPause.
	 */
	public void cancelRetrieval(Context context)
	{
		if (smartLockModel != null)
		{
			DebugLog.logDebug(TAG, "Retrieve: Cancelled by user.");
			smartLockModel.setUserCancelledRetrieval(true);
		}
		runDisableAutoSignIn(context);
		if (prefs != null)
		{
			prefs.edit().putBoolean(PREF_USER_CANCELLED_RETRIEVAL, smartLockModel.isUserCancelledRetrieval()).apply();
		}
	}

	/**
	 * Static accessor that the inner receiver uses to reach the model.
	 */
	public static GoogleSmartLockModel getModelOf(GoogleSmartLockFragment fragment)
	{
		return fragment.smartLockModel;
	}

	@Override
	public void onProgress(final Void... voids)
	{
	}

	/**
	 * Passes the credential's H() and ea() values as the first two login arguments to the login
	 * fragment found by tag. If that fragment is absent, the credential is dropped.
	 */
	@Override
	public void onCredential(final Credential credential)
	{
		final String username = credential.H();
		final String password = credential.ea();
		MyHrsLoginAsyncTaskFragment fragment = (SmartLockLoginFragment) (getActivity().getSupportFragmentManager()
				.findFragmentByTag("GoogleSmartlockLoginAsynctaskFragment"));
		if (fragment != null)
		{
			fragment.login(username, password, false);
		}
	}

	@Override
	public void onLoginResult(final MyHrsLoginAsyncTaskFragment.LoginResult result)
	{
	}

	public static void disableAutoSignInFor(GoogleSmartLockFragment fragment, Context context)
	{
		fragment.runDisableAutoSignIn(context);
	}

	/**
	 * The disable itself runs on the background executor, while retrievalSkipped is set at once on
	 * the calling thread without waiting for the task.
	 */
	public final void runDisableAutoSignIn(final Context context)
	{
		new AutoSignInTask(context).executeOnExecutor(AppExecutors.getInstance().getBackgroundExecutor());
		smartLockModel.setRetrievalSkipped(true);

	}
}
