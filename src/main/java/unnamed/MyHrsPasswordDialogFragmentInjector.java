/*
 * Static helpers that set a MyHrsPasswordDialogFragment's fields directly. This requires those
 * fields to be reachable from this package.
 */
package unnamed;

/**
 * Static setters that store each dependency into its field of MyHrsPasswordDialogFragment.
 */
public final class MyHrsPasswordDialogFragmentInjector {
    public static void injectAccountManager(MyHrsPasswordDialogFragment instance, MyHrsAccountManager value) {
        // The account manager is stored in the field named userProfile.
        instance.userProfile = value;
    }

    public static void injectPasswordUpdater(MyHrsPasswordDialogFragment instance, PasswordUpdater value) {
        // Likewise, the updater goes into credentials and the registry into loginTaskFactory.
        instance.credentials = value;
    }

    public static void injectUseCaseRegistry(MyHrsPasswordDialogFragment instance, UseCaseRegistry value) {
        instance.loginTaskFactory = value;
    }
}
