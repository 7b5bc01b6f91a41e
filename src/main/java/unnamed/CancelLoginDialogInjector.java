/*
 * Writes each dependency straight into the fragment's field. Callers must run both setters before
 * the fragment uses its helper or account manager, because nothing checks them for null.
 */
package unnamed;

import com.garnolor.android.common.cognito.CognitoCancelLoginDialogFragment;

/**
 * Static setters that store each dependency into its field of CognitoCancelLoginDialogFragment.
 */
public final class CancelLoginDialogInjector {
    public static void injectCognitoHelper(CognitoCancelLoginDialogFragment instance, CognitoHelper value) {
        instance.cognitoHelper = value;
    }

    public static void injectMyHrsAccountManager(CognitoCancelLoginDialogFragment instance, MyHrsAccountManager value) {
        instance.myHrsAccountManager = value;
    }
}
