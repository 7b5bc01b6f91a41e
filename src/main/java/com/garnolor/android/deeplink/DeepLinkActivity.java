/*
 * Acts as the entry screen for deep links: onCreate and onNewIntent turn the current intent into a
 * DeepLink with parseDeepLink, record tracking for it, then launch SideMenuActivity (or the class
 * from resolveActivityClass) in a cleared task and finish. App-to-app extras take priority over
 * the intent URI. A tracking string that PushDeeplinkReceiver stores in preferences is merged into
 * the next URI link and then deleted. On rooted devices only a blocking dialog is shown.
 */
package com.garnolor.android.deeplink;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.dialogs.TransparentDialogActivity;
import com.garnolor.android.common.dependencyinjection.BaseDiActivity;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;
import com.garnolor.android.home.SideMenuActivity;

import unnamed.ApplicationComponentHolder;
import unnamed.AppTracker2;
import unnamed.CampaignTracker;
import unnamed.CognitoHelper;
import unnamed.DebugInfoReport;
import unnamed.DeepLinkParser;
import unnamed.DeepLinkUtilsKt;
import unnamed.GtmWarningReporter;
import unnamed.PreferencesHelper;
import unnamed.RootDetector;
import unnamed.TrackingManager;
import unnamed.TrackingParams;
import unnamed.TrackingPreferences;

@SuppressLint("ActivityBaseClass")
public class DeepLinkActivity extends BaseDiActivity {

	/**
	 * None of these fields is assigned in this class. On rooted devices onCreate skips inject, and
	 * the rooted path calls only showRootedDialog, which uses none of them.
	 */
	public PreferencesHelper preferencesHelper;
	public TrackingPreferences sessionHelper;
	public DebugInfoReport logger;
	public GtmWarningReporter errorReporter;
	public CognitoHelper cognitoHandler;

	public AppTracker2.AppTrackerBuilder tracker;
	public TrackingManager eventTracker;

	/**
	 * Reads getIntent(), so onNewIntent must call setIntent first. Returns null when the intent
	 * has neither the app-to-app flag nor a URI, or when parsing throws; handleDeepLink then opens
	 * the default screen.
	 */
	public final DeepLink parseDeepLink() {
		final Intent dLIntent = getIntent();
		final Uri oUri = dLIntent.getData();

		// app-to-app link
		if (dLIntent.hasExtra("app2app") && dLIntent.getBooleanExtra("app2app", false)) {
			final DeepLink deepLink = DeepLinkParser.parseExtras(dLIntent.getExtras());
			deepLink.setApp2App(true);
			return deepLink;
		}
		// URI link
		else if (oUri != null) {
			logger.addAdditionalInfo("Deeplink: " + oUri);
			try {
				String data = oUri.toString();

				// The stored string is removed before it is used, so it is merged into at most one
				// deep link. An empty stored value is dropped without merging.
				if (preferencesHelper.contains("acc_tracking")) {
					final String accengageData = preferencesHelper.getString("acc_tracking", "");
					preferencesHelper.remove("acc_tracking");
					if (accengageData.length() > 0) {
						data = DeepLinkParser.mergeTrackingData(oUri.toString(), accengageData, errorReporter);
					}
				}
				return DeepLinkParser.parse(data, errorReporter);
			} catch (Exception e) {
				// Any parse failure is reported with the raw URI and falls through to return null
				// instead of aborting the launch.
				errorReporter.sendWarningWithoutDetail("Deeplink parsing", oUri.toString(), Subsystem.Deeplink);
			}
		}
		return null;
	}

	public final void showRootedDialog() {
		final SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder()
				.setTitle(getString(R.string.Dialog_Error_Device_Rooted_Title))
				.setMessage(getString(R.string.Dialog_Error_Device_Rooted_Message))
				.setPositiveButtonText(getString(R.string.ok));
		// The dialog lives in its own transparent activity because this activity finishes straight
		// after this call.
		startActivity(TransparentDialogActivity.createIntent(this, builder, "BLOCKING_DIALOG_FRAGMENT_TAG"));
	}

	/**
	 * A null deep link still launches SideMenuActivity, just without the extra and without any
	 * tracking.
	 */
	public final void handleDeepLink(final DeepLink parsedDeepLink) {
		final Intent intent = new Intent();

		intent.setClass(this, SideMenuActivity.class);

		// start the target in a fresh task
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		if (parsedDeepLink != null) {

			tracker.build().track();

			// external campaign
			if (parsedDeepLink.getExternalCampaignCode() != null) {
				CampaignTracker.getInstance(this).setExternalCampaign(parsedDeepLink.getExternalCampaignCode(), parsedDeepLink.getExternalCampaignValue(), this);
			}

			trackDeepLink(getApplicationContext(), parsedDeepLink);

			intent.putExtra("extra_deeplink", parsedDeepLink);

			if (parsedDeepLink.getActivityName() != null) {
				intent.setClass(this, resolveActivityClass(parsedDeepLink.getActivityName()));
			} else {
				intent.setClass(this, SideMenuActivity.class);
			}
		}
		startActivity(intent);
		// Finishing keeps this routing activity out of the back stack.
		finish();
	}

	public final void handleCognitoIntent(final Intent intent) {
		final Uri uri = intent.getData();
		// Only URIs with the checked path segment go to cognitoHandler. The same intent is still
		// parsed as a deep link afterwards.
		if (uri != null && uri.getPathSegments().contains("cognito")) {
			cognitoHandler.handleIntent(intent);
		}
	}

    /**
     * Returns SideMenuActivity for every name, so a link with an activity name opens the same
     * screen as one without.
     */
    public final Class<?> resolveActivityClass(final String activityName) {
        return SideMenuActivity.class;
    }

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Rooting is checked before injection because inject is skipped on rooted devices.
		final boolean rooted = RootDetector.getInstance(this).isRooted();
		// dependencies are only injected on non-rooted devices
		if (!rooted) {
			inject(ApplicationComponentHolder.Companion.getInstance());
		}
		super.onCreate(savedInstanceState);
		if (rooted) {
			showRootedDialog();
			finish();
		} else {

			handleCognitoIntent(getIntent());

			handleDeepLink(parseDeepLink());
		}
	}

	@Override
	public void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		// Required because parseDeepLink reads getIntent(); without it the earlier launch intent
		// would be parsed again.
		setIntent(intent);

		handleCognitoIntent(intent);

		handleDeepLink(parseDeepLink());
	}

	/**
	 * Timestamp and origin are reset for every parsed link, even when neither branch below sends
	 * an event. A link with a URI gets the full DEEPLINK event. Otherwise only the two shortcut
	 * kinds are tracked, each with just a touchpoint.
	 */
	public final void trackDeepLink(final Context applicationContext, final DeepLink parsedDeepLink) {

		// reset timestamp & origin
		TrackingParams.resetTimestamp();

		sessionHelper.getTrackingOrigin().clear();
		sessionHelper.reset();

		// track deeplink
		if (parsedDeepLink.getDeeplinkUri() != null) {

			// init everything (if not initialized already)
			TrackingParams.init(applicationContext);

			// Accengage
			sessionHelper.setAccengageDeviceId(parsedDeepLink.getAccengageDeviceId());

			// event tracking
			final Bundle bundle = new Bundle();
			// A null activity name yields false rather than a NullPointerException; a name
			// starting with the checked prefix yields true.
			bundle.putBoolean("isHrsDeal", parsedDeepLink.getActivityName() != null ? parsedDeepLink.getActivityName().startsWith("HRSDeal") : false);
			bundle.putString("deeplinkUri", parsedDeepLink.getDeeplinkUri());
			bundle.putString("deeplinkCiCustomerName", parsedDeepLink.getCiCustomerName());
			bundle.putString("deeplinkCiMainCustomerKey", parsedDeepLink.getCiMainCustomerKey());
			bundle.putString("deeplinkExternalCampaignCode", parsedDeepLink.getExternalCampaignCode());
			bundle.putString("deeplinkPushClick", parsedDeepLink.getPushClick());
			bundle.putString("screenName", DeepLinkUtilsKt.screenViewName(parsedDeepLink));

			eventTracker.trackEvent(TrackingConstants.Event.DEEPLINK, bundle);
		}
		// track app shortcuts
		else if (DeepLinkUtilsKt.isHotelDetailsShortcut(parsedDeepLink)) {
			trackShortcut(applicationContext, "Shortcut - Hotel Detail");
		}
		else if (DeepLinkUtilsKt.isHotelListShortcut(parsedDeepLink)) {
			trackShortcut(applicationContext, "Shortcut - List");
		}
	}

	/**
	 * Initialises tracking itself because shortcut links have no URI, so the init call in
	 * trackDeepLink is skipped for them.
	 */
	public final void trackShortcut(final Context context, final String touchpoint) {
		// init everything (if not initialized already)
		TrackingParams.init(context);

		final Bundle bundle = new Bundle();
		bundle.putString("deeplinkTouchPoint", touchpoint);

		eventTracker.trackEvent(TrackingConstants.Event.DEEPLINK, bundle);
	}

}
