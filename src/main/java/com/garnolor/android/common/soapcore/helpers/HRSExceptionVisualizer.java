/*
 * Turns an HRSException into a dialog on the given activity, choosing the dialog from the error
 * code and the request area. showException makes every decision: it ignores code -99998, and it
 * shows a hotline dialog for booking code 10100. For session errors outside MY_HRS_LOGIN, it shows
 * a credentials dialog and logs out through the DataProvider. Otherwise it builds a generic error
 * dialog from area-specific text, falling back to string resources. Before each show, it looks for
 * a fragment already under the same tag, so repeated errors do not stack dialogs.
 */
package com.garnolor.android.common.soapcore.helpers;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garnolor.android.common.R;
import com.garnolor.android.common.components.dialogs.CallHotlineOnPositiveButtonClickDialogFragment;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CollectionUtils;
import unnamed.DataProvider;
import unnamed.HrsExceptionMessages;

public final class HRSExceptionVisualizer {
    /**
     * Used here only to call logout after a session error.
     */
    public final DataProvider myHrsAccountManager;

    public HRSExceptionVisualizer(DataProvider myHrsAccountManager) {
        this.myHrsAccountManager = myHrsAccountManager;
    }

    // Default-argument variant: every bit set in mask replaces the matching argument with its default
    public static void showExceptionWithDefaults(HRSExceptionVisualizer visualizer, FragmentActivity activity,
                                                 HRSExceptionVisualizer.RequestArea requestArea, HRSException error,
                                                 Fragment targetFragment, String fragmentTag, int mask, Object marker) {
        // Bit 1 is never tested, so activity always passes through unchanged. For example, mask 24
        // (8 + 16) keeps the area and the error but drops targetFragment and uses the tag
        // dlg_exception_alert.
        visualizer.showException(activity, (mask & 2) != 0 ? HRSExceptionVisualizer.RequestArea.DEFAULT : requestArea,
                (mask & 4) != 0 ? null : error, (mask & 8) != 0 ? null : targetFragment,
                (mask & 0x10) != 0 ? "dlg_exception_alert" : fragmentTag);
    }

    public final void showException(FragmentActivity activity, HRSExceptionVisualizer.RequestArea requestArea, HRSException error, Fragment targetFragment, String fragmentTag) {
        // When the session error comes from the login request itself, this flag makes it fall
        // through to the generic dialog instead of logging out.
        boolean myHrsLoginRequest = requestArea == HRSExceptionVisualizer.RequestArea.MY_HRS_LOGIN;
        // If either the activity or the error is null, the call does nothing.
        if (activity != null && error != null) {
            // equalsNullSafe tolerates a null code. An error with code -99998 gets no dialog at
            // all.
            if (!CollectionUtils.equalsNullSafe(error.getCode(), -99998)) {
                FragmentManager fragmentManager;
                boolean dialogShown;
                SimpleDialogFragment alertDialog;
                if (requestArea == HRSExceptionVisualizer.RequestArea.BOOKING && CollectionUtils.equalsNullSafe(error.getCode(), 10100)) {
                    fragmentManager = activity.getSupportFragmentManager();
                    // This check runs before the dialog is built, so a second 10100 error does
                    // nothing while a dialog under this tag is still attached.
                    dialogShown = this.isDialogShown(fragmentManager, fragmentTag);
                    if (dialogShown) {
                        return;
                    }

                    String title = activity.getString(R.string.Dialog_Error_Title);
                    String message = activity.getString(R.string.Dialog_Error_ReservationStatusNotFound);
                    String positiveText = activity.getString(R.string.Reservation_CallHotline);
                    alertDialog = ((SimpleDialogFragment.Builder) new CallHotlineOnPositiveButtonClickDialogFragment.Builder()
                            .setTitle(title)
                            .setMessage((CharSequence) message)
                            .setPositiveButtonText(positiveText)
                            .setNegativeButtonText(activity.getString(R.string.Dialog_cancelButton))).build();
                    alertDialog.show(activity.getSupportFragmentManager(), fragmentTag);
                    return;
                }

                // This branch is skipped for MY_HRS_LOGIN, so a failed login shows its own message
                // instead of the credentials-outdated dialog.
                if (!myHrsLoginRequest && HrsExceptionMessages.isSessionError(error.getCode())) {
                    fragmentManager = activity.getSupportFragmentManager();
                    // Uses a fixed tag instead of fragmentTag, so session dialogs from every
                    // caller share one slot and at most one is shown.
                    String dialogTag = "dlg_exception_alert";
                    boolean loginDialogShown = this.isDialogShown(fragmentManager, dialogTag);
                    if (!loginDialogShown) {
                        String title = activity.getString(R.string.Dialog_Error_Title);
                        String message = activity.getString(R.string.Dialog_Error_MyHRSCredentialsOutdated);
                        SimpleDialogFragment sessionDialog = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                                .setTitle(title)
                                .setMessage((CharSequence) message)
                                .setPositiveButtonText(activity.getString(R.string.Dialog_okButton))
                                .enableDismissOnButtonPress()).build();
                        sessionDialog.show(activity.getSupportFragmentManager(), dialogTag);
                    }

                    // Logout runs even when the session dialog was already showing, so every
                    // session error outside login ends the session.
                    myHrsAccountManager.logout();
                    return;
                }

                String errorMessage = HrsExceptionMessages.getErrorMessageForArea(error, activity.getApplicationContext(), requestArea);
                String errorTitle = HrsExceptionMessages.getErrorTitle(error, activity.getApplicationContext());
                // TextUtils.isEmpty treats null and empty alike, so either case falls back to the
                // generic resource.
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = activity.getString(R.string.Dialog_Error_UnknownError);
                }

                if (TextUtils.isEmpty(errorTitle)) {
                    errorTitle = activity.getString(R.string.Dialog_Error_Title);
                }

                alertDialog = this.createErrorDialog(activity, errorTitle, errorMessage);
                // Attaches the caller's fragment through the standard target-fragment mechanism,
                // using request code 0.
                if (targetFragment != null) {
                    alertDialog.setTargetFragment(targetFragment, 0);
                }

                fragmentManager = activity.getSupportFragmentManager();
                dialogShown = this.isDialogShown(fragmentManager, fragmentTag);
                if (dialogShown) {
                    return;
                }

                alertDialog.show(activity.getSupportFragmentManager(), fragmentTag);
            }
        }
    }

    public final void showException(FragmentActivity activity, HRSExceptionVisualizer.RequestArea requestArea, HRSException error) {
        // Mask 24 leaves targetFragment null and replaces the null tag with dlg_exception_alert.
        showExceptionWithDefaults(this, activity, requestArea, error, null, null, 24, null);
    }

    public final boolean isDialogShown(FragmentManager fragmentManager, String tag) {
        // Any fragment the manager finds under the tag counts as shown, whether or not it is
        // visible yet.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment != null;
    }

    public final SimpleDialogFragment createErrorDialog(FragmentActivity activity, String title, String errorText) {
        // The dialog always has a single OK button that dismisses it when pressed. Callers supply
        // the tag and the target separately.
        SimpleDialogFragment alertDialog = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                .setTitle(title)
                .setMessage((CharSequence) errorText)
                .setPositiveButtonText(activity.getString(R.string.Dialog_okButton))
                .enableDismissOnButtonPress()).build();
        Intrinsics.areEqual(errorText, activity.getText(R.string.Dialog_Error_UnknownError));

        return alertDialog;
    }

    /**
     * The area selects which message text HrsExceptionMessages returns. BOOKING and MY_HRS_LOGIN
     * also change which branch showException takes.
     */
    public static enum RequestArea {
        DEFAULT,
        SEARCH_MASK,
        HOTEL_RESULT,
        MY_HRS,
        BOOKING,
        HRS_DEAL,
        MY_HRS_LOGIN;
    }
}
