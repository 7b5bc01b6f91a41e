/*
 * Holds only three public fields, so an injector can set them directly; nothing here reads them.
 */
package unnamed;

/**
 * The password dialog's injected dependencies: the account manager, the password updater and the
 * builder of its use case executor.
 */
public class PasswordDialogFragment {
    public UserAccountManager accountManager;
    public PasswordUpdater passwordUpdater;
    public UseCaseExecutor.UseCaseExecutorBuilder useCaseExecutorBuilder;
}
