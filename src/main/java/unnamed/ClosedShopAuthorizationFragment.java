/*
 * Runs a closed-shop authorization check each time the fragment resumes and reacts to the result:
 * it finds a worker fragment by tag and starts it, and the worker's result comes back through
 * onCheckResult. Results 0 and 4 log the corporate profile out, reset the default sorting and show
 * a one-button revoked dialog, while result 5 opens the password dialog. The relogin receiver is
 * created in onCreate and is registered with this fragment only between onResume and onPause.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.myhrs.relogin.ReloginBroadcastReceiver;

public class ClosedShopAuthorizationFragment extends BaseFragment3 implements ClosedShopCheckWorkerFragment.Listener, SimpleDialogFragment.ButtonClickListener, Logger3 {
    public CorporateProfileManager shopController;
    public ReloginBroadcastReceiver reloginReceiver;

    /**
     * If no worker fragment with this tag is in the fragment manager, no check starts and
     * onCheckResult is not called from here.
     */
    public final void checkClosedShopAuthorization() {
        ClosedShopCheckWorkerFragment workerFragment = (ClosedShopCheckWorkerFragment) this.getFragmentManager().findFragmentByTag("CheckClosedShopAuthorizationRevokedAsyncWorkerFragment");
        if (workerFragment != null) {
            workerFragment.startCheck();
        }

    }

    @Override
    public void onCheckResult(int result) {
        // Any result other than 0, 4 or 5 is ignored.
        switch (result) {
            case 0:
            case 4:
                this.resetSorting();
                this.showRevokedDialog();
                break;
            case 5:
                this.showLoginDialog();
                break;
            default:
        }

    }

    /**
     * Logout runs first, then the default sorting becomes the first entry of the sortingsValues
     * array resource.
     */
    public final void resetSorting() {
        this.shopController.logout();
        AppSettings.requireInstance().setDefaultSorting(this.getActivity().getResources().getStringArray(R.array.sortingsValues)[0]);
    }

    /**
     * Ignores callId and performs the same logout and sorting reset as a revoked result.
     */
    @Override
    public void debug(String callId) {
        resetSorting();
    }

    /**
     * Ignores callId and runs the authorization check again.
     */
    @Override
    public void error(String callId) {
        checkClosedShopAuthorization();
    }

    public final void showRevokedDialog() {
        // Checking the tag first stops a second revoked dialog from stacking when several results
        // arrive, for example after repeated resumes; nothing is shown while FragmentUtils reports
        // the manager as not free.
        if (FragmentUtils.isFragmentFree(this.getFragmentManager()) && this.getFragmentManager().findFragmentByTag("CiConfigRevertedDlgTag") == null) {
            Context context = this.getContext();
            SimpleDialogFragment alertDialogFragment = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                    .setTitle(context.getString(R.string.corp_closed_shop_authorization_revoked_dialog_title))
                    .setMessage((CharSequence) context.getString(R.string.corp_closed_shop_authorization_revoked_dialog_message))
                    .setPositiveButtonText(context.getString(R.string.corp_closed_shop_failed_dialog_button_ok))
                    .setMultilineTitle(true)).build();
            // The target is this fragment, which implements the dialog's button listener; both
            // button handlers below only dismiss the dialog.
            alertDialogFragment.setTargetFragment(this, 0);
            alertDialogFragment.show(this.getFragmentManager(), "CiConfigRevertedDlgTag");
        }
    }

    public final void showLoginDialog() {
        MyHrsPasswordDialogFragment.showIfAbsent(MyHrsPasswordDialogFragment.TAG, this.getFragmentManager(), this.getActivity());
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so fields such as shopController are filled by the
        // time attach finishes.
        this.injectDependencies();
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver must exist before onResume registers it, and onCreate runs before onResume.
        this.reloginReceiver = new ReloginBroadcastReceiver(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.checkClosedShopAuthorization();
        // Registration here is paired with unregister in onPause, so the receiver is never
        // registered twice across resume cycles.
        this.reloginReceiver.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.reloginReceiver.unregister();
    }

    @Override
    public void onNegativeButtonClick(SimpleDialogFragment fragment) {
        fragment.dismiss();
    }

    @Override
    public void onPositiveButtonClick(SimpleDialogFragment fragment) {
        fragment.dismiss();
    }
}
