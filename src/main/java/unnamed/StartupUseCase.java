/*
 * Runs the start work as a converter from Unit to Unit. When the account manager reports a
 * logged-in user it asks the sync manager to start the account sync; otherwise it does nothing.
 * The result is always Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

/**
 * The start's own work: a logged-in user's account data is synchronised, and the side menu runs
 * the corporate configuration check again when that sync ends.
 */
public class StartupUseCase implements Converter<Unit, Unit> {
    public final MyHrsAccountManager accountManager;
    public final SyncManager syncManager;

    public StartupUseCase(MyHrsAccountManager accountManager, SyncManager syncManager) {
        this.accountManager = accountManager;
        this.syncManager = syncManager;
    }

    @Override
    public Unit convert(Unit unit) {
        if (accountManager.isLoggedIn()) {
            syncManager.startSync("com.garnolor.android.intent.action.SYNC_MY_HRS_ACCOUNT");
        }
        return Unit.INSTANCE;
    }
}
