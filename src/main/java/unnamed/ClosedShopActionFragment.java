/*
 * On every resume, asks the worker fragment registered under the tag to fetch the pending
 * configuration's status, and receives the result back as its callback. A result of 1 opens the
 * login screen, at most once per instance of this fragment. Other results are ignored here.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;

/**
 * Carries on a closed shop configuration that waits for the user: whenever the side menu comes
 * to the front, its worker checks the pending configuration, and when the configuration needs
 * the user to log in first, the login screen opens once. The authorization fragment beside it handles
 * the other states of the same check.
 */
public class ClosedShopActionFragment extends Fragment implements CorporateConfigTask.ResultCallback2 {
    /** The login is offered once; a user who leaves it is not asked again on every return. */
    public boolean loginOffered;

    @Override
    public void onResume() {
        super.onResume();
        ClosedShopActionWorkerFragment worker = (ClosedShopActionWorkerFragment) getFragmentManager()
                .findFragmentByTag("CheckClosedShopActionAsyncWorkerFragment");
        // Without a worker under that tag, resuming does nothing.
        if (worker != null) {
            worker.startAction();
        }
    }

    @Override
    public void onResult(int result) {
        // getActivity is null once the fragment is detached, so a late result then opens nothing
        // and leaves loginOffered false for a later one.
        if (result == 1 && !loginOffered && getActivity() != null) {
            loginOffered = true;
            Intent loginIntent = new Intent(getActivity(), MyHrsLoginActivity.class);
            loginIntent.putExtra(MyHrsLoginActivity.EXTRA_MYHRS_LOGIN_HRS_ORIGIN, "loginOriginMyHrs");
            startActivity(loginIntent);
        }
    }
}
