/*
 * Static helpers only. A deep link is read and checked with isValidConfiguration; when it passes,
 * startConfiguration first stores the configuration in the preferences and then shows the
 * configuration dialog, so the data is kept whatever the traveller does in the dialog.
 * showResumeDialog builds the reminder dialog from the same values.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.garnolor.android.R;
import com.garnolor.android.corporatesetup.CiDecisionReminderDialogFragment;
import com.garnolor.android.deeplink.DeepLink;

/**
 * Starts a corporate (CI) configuration: asks the traveller with the configuration dialog, which
 * opens the configuration screen, and keeps the configuration so that it can be offered again
 * with the reminder dialog when the traveller did not decide.
 */
public final class CiConfigurator {

    /**
     * A configuration needs the main customer key, and, unless it follows a login (whose account
     * names the company), the company name and the 32-byte SHA-256 check value of the client
     * configuration.
     */
    public static boolean isValidConfiguration(String customerName, String mainCustomerKey, byte[] verify, boolean isAfterLogin) {
        // Checked first: without a key nothing else is looked at, even after a login.
        if (CommonUtils.isEmptyText(mainCustomerKey)) {
            return false;
        }
        // For example, after a login an empty name and a null verify still pass; otherwise a
        // 31-byte verify fails.
        return isAfterLogin || (!CommonUtils.isEmptyText(customerName) && verify != null && verify.length == 32);
    }

    public static void startConfiguration(Context context, FragmentManager fragmentManager, String customerName,
                                          String mainCustomerKey, byte[] verify, boolean isAfterLogin) {
        CorporateConfigurationPreferences preferences = new CorporateConfigurationPreferences(context);
        // Saves key, name, check value and the after-login flag together with two flags set to
        // true, and writes them before the dialog is shown.
        preferences.update(mainCustomerKey, customerName, verify, true, true, isAfterLogin);
        preferences.savePreferences();
        // The fixed tag names this dialog in the fragment manager.
        CorporateConfigDialog.newInstance(context, customerName, mainCustomerKey, verify, isAfterLogin)
                .show(fragmentManager, "CI_CONFIG_DIALOG_ID");
    }

    /**
     * The link's verify value is Base64 text; an invalid link starts nothing.
     */
    public static void startFromDeepLink(Context context, FragmentManager fragmentManager, DeepLink deepLink, boolean isAfterLogin) {
        String customerName = deepLink.getCustomerName();
        String mainCustomerKey = deepLink.getMainCustomerKey();
        // The decoded bytes go straight to the check, which rejects a null or non-32-byte array
        // unless this follows a login.
        byte[] verify = CodecUtils.decodeBytes(deepLink.values.getString("verify"));
        if (isValidConfiguration(customerName, mainCustomerKey, verify, isAfterLogin)) {
            startConfiguration(context, fragmentManager, customerName, mainCustomerKey, verify, isAfterLogin);
        } else {
            // An invalid link is only logged, with the customer name, which may itself be null
            // here.
            DebugLog.logError("CiConfigurator", "Invalid corporate configuration link for " + customerName);
        }
    }

    public static void showResumeDialog(Context context, FragmentManager fragmentManager, String tag, String mainCustomerId,
                                        String customerName, byte[] verify, boolean isAfterLogin) {
        CiDecisionReminderDialogFragment.FragmentBuilder builder = new CiDecisionReminderDialogFragment.FragmentBuilder()
                .setId(mainCustomerId)
                .setName(customerName)
                .setVerify(verify)
                .setAfterLogin(isAfterLogin);
        builder.setCheckboxText(context.getString(R.string.Hotel_Search_FeedbackQuestion_DontAsk));
        builder.setTitle(context.getString(R.string.Ci_Config_Title))
                .setMessage(context.getString(R.string.Ci_Config_Setup_Question_Message, customerName))
                .setPositiveButtonText(context.getString(R.string.Dialog_okButton))
                .setNegativeButtonText(context.getString(R.string.Menu_Cancel));
        // The caller's tag names this dialog, unlike the fixed tag of the configuration dialog.
        builder.build().show(fragmentManager, tag);
    }
}
