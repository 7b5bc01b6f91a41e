/*
 * Host fragment that shows one of two child fragments in R.id.fragment_layout, each kept under its
 * own tag: a logged-in one or a non-logged-in one, both built by subclasses. onResume registers
 * with eventBus and shows the child matching loginState, and onPause unregisters. Login-state
 * changes arriving through onChanged switch to the non-logged-in child only on logout.
 * clearFragments detaches both children, so the next showFragment re-attaches the existing
 * instance rather than creating a new one.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garnolor.android.R;

public abstract class SideMenuHostFragment extends BaseFragment2 implements BooleanListener {

    public LifecycleCallback eventBus;
    public MyHrsAccountManager loginState;

    public final Fragment getFragment(boolean loggedIn) {
        if (loggedIn) {
            return createLoggedInFragment();
        } else {
            return createNonLoggedInFragment();
        }
    }

    public abstract Fragment createLoggedInFragment();

    public abstract Fragment createNonLoggedInFragment();

    public final String getFragmentTag(boolean loggedIn) {
        return loggedIn ? "LOGGED_IN" : "NON_LOGGED_IN";
    }

    @Override
    public void clearFragments() {
        // getChildFragmentManager throws when the fragment is not attached to a host, so nothing
        // is done in that case.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment loggedInFragment = getChildFragmentManager().findFragmentByTag(getFragmentTag(true));
        if (loggedInFragment != null) {
            transaction.detach(loggedInFragment);
        }
        Fragment nonLoggedInFragment = getChildFragmentManager().findFragmentByTag(getFragmentTag(false));
        if (nonLoggedInFragment != null) {
            transaction.detach(nonLoggedInFragment);
        }
        transaction.commit();
    }

    @Override
    public void onChanged(boolean loggedIn) {
        if (!loggedIn) {
            showFragment(false);
        }
    }

    public final void showFragment(boolean isLoggedIn) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(getFragmentTag(isLoggedIn));
        // There is no child under this tag yet, so one is created and replaces whatever occupies
        // the container. It is tagged so that later calls find it.
        if (fragment == null) {
            fragment = getFragment(isLoggedIn);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_layout, fragment, getFragmentTag(isLoggedIn));
            transaction.commit();
        } else {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.attach(fragment);
            transaction.commit();
        }

        // This runs right after commit, which only schedules the transaction, so onShown may be
        // called before the change is applied.
        if (fragment instanceof ContentFragment) {
            ContentFragment contentFragment = (ContentFragment) fragment;
            contentFragment.onShown();
        }
    }

    @Override
    public void onAttach(final Context context) {
        // inject runs before super.onAttach. eventBus and loginState are read in onResume and
        // onPause, and they must be set by then.
        inject();
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_host_for_non_logged_in_side_menu_layout, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
        showFragment(loginState.isLoggedIn());
    }

}
