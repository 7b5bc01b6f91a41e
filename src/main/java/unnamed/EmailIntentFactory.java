/*
 * Builds Android email intents addressed to one support address, each with a subject taken from
 * string resources. Every public create method passes into createEmailIntent, which starts the
 * body from an optional prefilled prompt and then calls appendFooter. The footer adds a hint
 * chosen by the processFaster flag, then customer, device and corporate details read from the two
 * managers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.garnolor.android.common.R;
import com.garnolor.android.common.model.MyHrsProfile;

public class EmailIntentFactory {
    public final CorporateProfileManager corporateProfileManager;
    public final MyHrsAccountManager accountManager;

    public EmailIntentFactory(CorporateProfileManager corporateProfileManager, MyHrsAccountManager accountManager) {
        this.corporateProfileManager = corporateProfileManager;
        this.accountManager = accountManager;
    }

    /**
     * The booking number is formatted into the subject and the body starts empty. Passing true
     * selects the process-faster hint, because a booking reference is present.
     */
    public Intent createCancellationIntent(Context context, String bookingNumber) {
        return createEmailIntent(context, context.getString(R.string.Email_Cancellation_Or_Change_This_Booking, new Object[]{bookingNumber}), "", true);
    }

    /**
     * With no booking number known, the body opens with the process number prompt so the user can
     * fill it in.
     */
    public Intent createCancellationEmailIntent(Context context) {
        return createEmailIntent(context, context.getString(R.string.Email_Cancellation_Or_Change), getProcessNumberText(context), true);
    }

    public Intent createEmailIntent(Context context) {
        return createEmailIntent(context, context.getString(R.string.Email_Feedback_To_App), "", false);
    }

    public Intent createGeneralQuestionIntent(Context context) {
        return createEmailIntent(context, context.getString(R.string.Email_General_Question_To_HRS), "", false);
    }

    public Intent createBookingQuestionEmailIntent(Context context) {
        return createEmailIntent(context, context.getString(R.string.Email_Question_About_Booking), getProcessNumberText(context), true);
    }

    /**
     * Joins the label and the if-available text and ends with a newline, so the footer separator
     * starts on its own line.
     */
    public final String getProcessNumberText(Context context) {
        return context.getString(R.string.Email_Process_Number) + context.getString(R.string.Email_If_Available_ProcessNumber) + "\n";
    }

    public Intent createGeneralQuestionEmailIntent(Context context) {
        return createEmailIntent(context, context.getString(R.string.Email_General_Question_About_App), "", false);
    }

    /**
     * Writes one line: platform label, then model and OS release, then versionName, then
     * versionCode, with the parts separated by ", ".
     */
    public final void appendDeviceInfo(Context context, StringBuilder sb) {
        sb.append("\n").append(context.getString(R.string.Email_Android_Platform)).append(", ").append(Build.MODEL).append(" ").append(Build.VERSION.RELEASE).append(", ").append(AppInfo.versionName).append(", ").append(AppInfo.versionCode);
    }

    public final void appendImproveAppHint(Context context, StringBuilder sb1) {
        sb1.append("\n\n---\n").append(context.getString(R.string.Email_Dont_Delete_Info_Improve_App)).append("\n");
    }

    public Intent createBookingQuestionIntent(Context context, String bookingNumber) {
        return createEmailIntent(context, context.getString(R.string.Email_Question_About_This_Booking_Subject, new Object[]{bookingNumber}), "", true);
    }

    public final void appendProcessFasterHint(Context context, StringBuilder sb1) {
        sb1.append("\n\n---\n").append(context.getString(R.string.Email_Dont_Delete_Info_Process_Faster)).append("\n");
    }

    /**
     * This order fixes the footer layout: the hint block first, then the optional customer line,
     * the device line, and the optional corporate line last.
     */
    public final void appendFooter(Context context, StringBuilder sb1, boolean hasBookingRef) {
        if (hasBookingRef) {
            appendProcessFasterHint(context, sb1);
        } else {
            appendImproveAppHint(context, sb1);
        }
        appendMyHrsCustomerInfo(context, sb1);
        appendDeviceInfo(context, sb1);
        appendCorporateInfo(context, sb1);
    }

    public final void appendMyHrsCustomerInfo(Context context, StringBuilder sb1) {
        MyHrsProfile myHrsCustomer = this.accountManager.getProfile();
        // Profile fields are read only when all three checks pass, so a logged-out user or a
        // profile without a customer number adds no line.
        if (this.accountManager.isLoggedIn() && myHrsCustomer != null && myHrsCustomer.getCustomerNumber() != null) {
            sb1.append("\n").append(context.getString(R.string.Email_MyHRS_Customer)).append(": ").append(myHrsCustomer.getFullName()).append(" - ").append(myHrsCustomer.getCustomerNumber());
        }
    }

    public final void appendCorporateInfo(Context context, StringBuilder sb1) {
        if (this.corporateProfileManager.isLoggedIn()) {
            // When logged in, the label and a trailing space are written even if no client is set.
            // The client name follows only when getClient is non-null.
            sb1.append("\n").append(context.getString(R.string.Email_MyHRS_Corporate)).append(" ");
            if (this.corporateProfileManager.getClient() != null) {
                sb1.append(this.corporateProfileManager.getClient().getName());
            }
        }
    }

    public final Intent createEmailIntent(Context context, String subject, String body, boolean processFaster) {
        // Using SENDTO with a mailto URI limits the handlers to email apps. The recipient comes
        // from a string resource.
        Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + context.getString(R.string.HRS_Office_Email)));
        emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
        // The caller's body goes first and the footer follows, so prefilled prompts sit above the
        // separator.
        StringBuilder sb = new StringBuilder(body);
        appendFooter(context, sb, processFaster);
        emailIntent.putExtra("android.intent.extra.TEXT", sb.toString());
        return emailIntent;
    }
}
