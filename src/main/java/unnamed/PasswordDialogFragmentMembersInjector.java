/*
 * Injection helpers that assign the use-case executor builder, password updater and account
 * manager directly into a PasswordDialogFragment's fields.
 */
package unnamed;

public final class PasswordDialogFragmentMembersInjector implements
    MembersInjector<PasswordDialogFragment> {
  /**
   * Each helper only writes its field, so the fragment must be created before the helpers are
   * called.
   */
  public static void injectUseCaseExecutorBuilder(PasswordDialogFragment instance, UseCaseExecutor.UseCaseExecutorBuilder useCaseExecutorBuilder) {
    instance.useCaseExecutorBuilder = useCaseExecutorBuilder;
  }

  public static void injectPasswordUpdater(PasswordDialogFragment instance, PasswordUpdater passwordUpdater) {
    instance.passwordUpdater = passwordUpdater;
  }

  public static void injectAccountManager(PasswordDialogFragment instance, UserAccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
