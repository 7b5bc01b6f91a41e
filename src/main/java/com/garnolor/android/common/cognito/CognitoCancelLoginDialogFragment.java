/*
 * A SimpleDialogFragment whose two buttons are intercepted and which is injected on attach.
 * dialogTag gives the tag it is shown under, and the Builder makes the shared dialog builder
 * create this subclass.
 */
package com.garnolor.android.common.cognito;

import android.content.Context;

import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;

import unnamed.CognitoHelper;
import unnamed.FragmentInjector2;
import unnamed.MyHrsAccountManager;

/**
 * Tells the user that the corporate sign-in session expired: the positive button signs in again,
 * the negative one logs out of the account and of Cognito.
 */
public class CognitoCancelLoginDialogFragment extends SimpleDialogFragment {

    public CognitoHelper cognitoHelper;
    public MyHrsAccountManager myHrsAccountManager;

    /**
     * The simple class name serves as the fragment tag, so the same tag finds a dialog that is
     * already shown.
     */
    public static String dialogTag() {
        return CognitoCancelLoginDialogFragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        // Injects before super.onAttach, so cognitoHelper and myHrsAccountManager are set before
        // any button can be pressed.
        FragmentInjector2.inject(this);
        super.onAttach(context);
    }

    @Override
    public boolean interceptPositiveButton() {
        cognitoHelper.showSignIn(true);
        // The dialog closes after starting the sign-in, and the interception returns true.
        dismiss();
        return true;
    }

    @Override
    public boolean interceptNegativeButton() {
        // Logging out also clears the Cognito credentials.
        myHrsAccountManager.logout();
        dismiss();
        return true;
    }

    public static class Builder extends SimpleDialogFragment.Builder {

        @Override
        public CognitoCancelLoginDialogFragment createFragment() {
            return new CognitoCancelLoginDialogFragment();
        }
    }
}
