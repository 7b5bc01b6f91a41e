/*
 * Combines the stored consent with session flags set by onboarding and the settings screen to
 * decide on the banner, and keeps the showing flag in step with the fragment under
 * TAG_DATA_PROTECTION. accept and decline record the choice and reset settingsOpen, and the
 * remaining methods open the settings screen or start the hotline dial.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.dataprotection.DataProtectionDialogFragment;
import com.garnolor.android.settings.gdpr.GdprDetailsActivity;

/**
 * The user's data protection (tracking consent) choice and the dialogs that ask for it. The
 * choice is the consent state in the app's preferences: accepted is completed (3), declined is
 * paused (2); with neither, the data protection banner is due. The banner is not shown over the
 * onboarding, which asks itself, nor while the data protection settings are open.
 */
public class DialogHelper {
    /**
     * The same tag is used to find an existing banner, so none is stacked twice, and to dismiss
     * it.
     */
    public static final String TAG_DATA_PROTECTION = "dlg_data_protection";

    public final Context context;
    public final AppPreferences preferences;
    public final ObservableState consentState;

    public boolean onboardingActive;
    public boolean onboardingStarted;
    public boolean settingsOpen;
    public boolean settingsChanged;
    /**
     * Set when showDialogs shows the banner and cleared by decline and dismiss; accept clears it
     * only through dismiss, which it calls only for a FragmentActivity.
     */
    public boolean showing;

    public DialogHelper(Context context, AppPreferences preferences) {
        // The application context is kept, so the helper holds no activity; this is also why
        // openSettings adds FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
        this.preferences = preferences;
        this.consentState = new ObservableState(preferences);
    }

    public boolean hasAccepted() {
        return consentState.isFinished();
    }

    public boolean hasDeclined() {
        return consentState.getState() == 2;
    }

    public boolean shouldShowDataProtection() {
        return !hasAccepted() && !hasDeclined();
    }

    /**
     * With an activity that is not a FragmentActivity, consent is recorded but the banner is not
     * dismissed, and showing keeps its old value.
     */
    public void accept(Activity activity) {
        settingsOpen = false;
        consentState.complete();
        if (activity instanceof FragmentActivity) {
            dismiss((FragmentActivity) activity);
        }
    }

    /**
     * Unlike accept, no fragment is dismissed here; only the flags and the stored state change.
     */
    public void decline() {
        settingsOpen = false;
        showing = false;
        consentState.pause();
    }

    /**
     * Opens the data protection settings, where the choice can be changed.
     */
    public void openSettings() {
        Intent intent = new Intent(context, GdprDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void onScreenOpened() {
        // Marks the settings screen as open, which stops showDialogs from showing the banner until
        // accept or decline clears the flag.
        settingsOpen = true;
    }

    public void setSettingsChanged(boolean settingsChanged) {
        this.settingsChanged = settingsChanged;
    }

    public void setOnboardingActive(boolean onboardingActive) {
        this.onboardingActive = onboardingActive;
    }

    public void setOnboardingStarted(boolean onboardingStarted) {
        this.onboardingStarted = onboardingStarted;
    }

    /**
     * True while the banner dialog is shown.
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * Shows the banner when the choice is due and nothing else asks for it.
     */
    public void showDialogs(FragmentActivity activity) {
        // Any one of these skips the banner: consent already given or declined, onboarding running
        // or begun, or the settings screen open.
        if (!shouldShowDataProtection() || onboardingActive || onboardingStarted || settingsOpen) {
            return;
        }
        // A fragment under the tag means the banner is already up, for example after a rotation
        // restored it, so no second one is added.
        if (activity.getSupportFragmentManager().findFragmentByTag(TAG_DATA_PROTECTION) != null) {
            return;
        }
        // Title, message, a clickable more-information text, and accept and decline buttons, all
        // taken from string resources.
        SimpleDialogFragment dialog = ((DataProtectionDialogFragment.Builder) new DataProtectionDialogFragment.Builder()
                .setTitle(activity.getString(R.string.DataProtection_Dialog_Title))
                .setMessage(activity.getString(R.string.DataProtection_Dialog_Message))
                .addClickifyText(activity.getString(R.string.DataProtection_Dialog_Button_MoreInformation))
                .setPositiveButtonText(activity.getString(R.string.DataProtection_Dialog_Button_Accept))
                .setNegativeButtonText(activity.getString(R.string.DataProtection_Dialog_Button_Decline)))
                .build();
        // Not cancelable, so back or a tap outside cannot close it; the user must pick a button.
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), TAG_DATA_PROTECTION);
        // Set as soon as show is requested; show commits asynchronously, so the fragment may not
        // be findable by tag yet.
        showing = true;
    }

    /**
     * Closes the banner of this activity, if it shows one.
     */
    public void dismiss(FragmentActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(TAG_DATA_PROTECTION);
        if (dialog instanceof SimpleDialogFragment) {
            ((SimpleDialogFragment) dialog).dismiss();
        }
        showing = false;
    }

    /**
     * Calls the hotline. A device that cannot call gets the dialog that says so, which the
     * caller shows.
     */
    public void showCallDialog(Activity activity, ResultCallback<SimpleDialogFragment> showDialog) {
        // Devices without telephony, such as many tablets, get the explanatory dialog instead.
        if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + activity.getString(R.string.phone_number))));
        } else {
            // The message string is formatted with the hotline number as its argument.
            showDialog.onResult(((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                    .setTitle(activity.getString(R.string.Dialog_Hint_Title))
                    .setMessage(activity.getString(R.string.Dialog_CallNotSupported_Message,
                            activity.getString(R.string.phone_number)))
                    .setPositiveButtonText(activity.getString(R.string.Dialog_okButton))
                    .enableDismissOnButtonPress()).build());
        }
    }

    public void provideDialog(Activity activity, ResultCallback<SimpleDialogFragment> showDialog) {
        showCallDialog(activity, showDialog);
    }
}
