/*
 * Shows privacy content from a raw HTML resource and lets the user turn marketing tracking on or
 * off. When consentState.isActive(), the switch is hidden and an update bottom sheet asks for a
 * choice; either button records it and animates the sheet out through runSheetAction. Otherwise
 * the switch starts from consentState.isVisible(). Its listener accepts, declines, or, when
 * consent is paused, resets itself and asks through a dialog whose positive button completes
 * consent. acceptTracking and declineTracking are the only paths that change the stored decline
 * flag and consentState, and each also sends its tracking events.
 */
package com.garnolor.android.settings.gdpr;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import unnamed.TrackingPreferences;
import unnamed.ObservableState;
import unnamed.GtmWarningReporter;
import unnamed.DialogHelper;
import unnamed.BottomSheetAnimator;
import unnamed.TrackingManager;
import unnamed.ApplicationComponentHolder;
import unnamed.BookingTrackingHelper;
import unnamed.SwitchRevealCallback;

public class GdprDetailsActivity extends HrsBaseFragmentActivity implements SimpleDialogFragment.ButtonClickListener {

    /**
     * Assigned in onCreate before loadGdprContent runs, which writes into it.
     */
    public WebView contentWebView;

    public TrackingManager analytics;
    public BookingTrackingHelper bundleFactory;
    public ObservableState consentState;
    public DialogHelper consentManager;
    public BottomSheetAnimator viewHelper;
    public GtmWarningReporter logger;
    public SwitchCompat trackingSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setApplicationComponent(((ApplicationComponentHolder.Accessor) null).getComponent());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdpr_details);
        // Runs before any view setup, right after the layout is set.
        consentManager.onScreenOpened();
        setUpToolbar();

        contentWebView = findViewById(R.id.gdprContent);
        loadGdprContent();

        trackingSwitch = findViewById(R.id.trackingSwitch);

        // The sheet and the switch are mutually exclusive: one is shown and the other hidden or
        // left unbound.
        if (consentState.isActive()) {
            trackingSwitch.setVisibility(View.GONE);
            final View view = findViewById(R.id.bottom_sheet_group);
            view.setVisibility(View.VISIBLE);
            final GdprUpdateBottomSheet bottomSheet = findViewById(R.id.updated_cookie_banner);
            bottomSheet.setOnAcceptedButtonClickListener(b -> {
                acceptTracking();
                // After either choice, the sheet group animates out and SwitchRevealCallback
                // receives the hidden switch.
                runSheetAction(view, trackingSwitch);
            });
            bottomSheet.setOnDeclinedButtonClickListener(b -> {
                declineTracking();
                runSheetAction(view, trackingSwitch);
            });
        } else {
            setUpSwitch(trackingSwitch);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the page view on every resume, not just on creation, with the consent state
        // current at that moment.
        trackCookiePolicyView();
    }

    @Override
    public void onPositiveButtonClick(SimpleDialogFragment dialog) {
        dialog.dismiss();
        consentState.complete();
        // setChecked(true) fires the switch listener again, which takes the accept path only if
        // consentState.isNotPaused() now holds.
        trackingSwitch.setChecked(true);
    }

    @Override
    public void onNegativeButtonClick(SimpleDialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setUpToolbar() {
        final Toolbar toolbar = findViewById(R.id.hrs_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setElevation(0.0F);
            }
        }
    }

    public final void loadGdprContent() {

        // Lines are joined without line breaks, so "a" followed by "b" becomes "ab". If an
        // IOException occurs, whatever was read before it is still loaded.
        final InputStream inputStream = getResources().openRawResource(R.raw.gdpr_content);
        final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
        final StringBuilder builder = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            logger.sendWarningWithoutDetail("Failed Input Stream GDPR", e.getMessage(), Subsystem.GDPR);
        } finally {
            try {
                inputStream.close();
                reader.close();
            } catch (IOException e) {
                logger.sendWarningWithoutDetail("Failed Closing Input Stream GDPR", e.getMessage(), Subsystem.GDPR);
            }
        }
        // The asset base URL lets relative references in the HTML resolve against the app's
        // assets.
        contentWebView.loadDataWithBaseURL("file:///android_asset/", builder.toString(), "text/html", "UTF-8", null);
    }

    public final void trackCookiePolicyView() {
        final Bundle bundle = new Bundle();
        // The consent state is mapped to a text value by bundleFactory for the page-view event.
        bundle.putString("userConsent", bundleFactory.getAcceptanceStatus(consentState.getState()));
        analytics.trackPageView(TrackingConstants.PageViewEvent.COOKIE_POLICY_PAGE, bundle);
        analytics.trackScreen("Cookie Policy", this);
    }

    public final void setUpSwitch(SwitchCompat consentSwitch) {
        consentSwitch.setChecked(consentState.isVisible());
        consentSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Every change is flagged, including the reset below. That reset calls
            // setChecked(false), which re-enters this listener with false and runs declineTracking
            // before the dialog is shown.
            consentManager.setSettingsChanged(true);
            if (isChecked) {
                if (consentState.isNotPaused()) {
                    acceptTracking();
                } else {
                    consentSwitch.setChecked(false);
                    ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                        .setTitle(getString(R.string.AllTrackingDialog_Title))
                        .setMessage((CharSequence) getString(R.string.AllTrackingDialog_Content))
                        .setPositiveButtonText(getString(R.string.AllTrackingDialog_TurnOn))
                        .setNegativeButtonText(getString(R.string.Dialog_cancelButton))
                        .enableWrapContent())
                        .build().show(getSupportFragmentManager(), null);
                }
            } else {
                declineTracking();
            }
        });
    }

    public final void acceptTracking() {
        // Consent is completed before the accept event is sent, so the event goes out with
        // tracking already enabled.
        TrackingPreferences.getExistingInstance().setMarketingTrackingDeclined(false);
        this.consentState.complete();
        TrackingManager.getInstance().onActivityResumed(this);
        trackAcceptClick();
    }

    public final void declineTracking() {
        // The decline event is sent before the decline flag is set, so it goes out while tracking
        // is still on.
        trackDeclineClick();
        TrackingPreferences.getExistingInstance().setMarketingTrackingDeclined(true);
        this.consentState.reset();
    }

    public final void trackDeclineClick() {
        // Decline uses position 1 and accept uses position 2; the same bundle is sent both as a
        // GDPR click and as the opt-out event.
        final Bundle clickBundle = bundleFactory.buildClickBundle("Cookie Policy Page", 1, "Decline");
        clickBundle.putString("userConsent", "declined");
        analytics.trackEvent(TrackingConstants.Event.CLICK_ELEMENT_GDPR, clickBundle);
        analytics.trackEvent(TrackingConstants.Event.GDPR_OPTOUT, clickBundle);
    }

    public final void trackAcceptClick() {
        final Bundle clickBundle = bundleFactory.buildClickBundle("Cookie Policy Page", 2, "Accept");
        clickBundle.putString("userConsent", "accepted");
        analytics.trackEvent(TrackingConstants.Event.CLICK_ELEMENT_GDPR, clickBundle);
        analytics.trackEvent(TrackingConstants.Event.GDPR_OPTIN, clickBundle);
    }

    public final void runSheetAction(View view, SwitchCompat switchCompat) {
        // Animates the group out; the callback gets this activity and the switch to act on when
        // the animation ends.
        viewHelper.animateOut(view, new SwitchRevealCallback(this, switchCompat));
    }
}
