/*
 * Picks the corporate configuration step to offer by comparing the logged-in account's main
 * customer key with the key the configuration process manager holds. The checks run in a fixed
 * order and the first one that decides returns. So a resumable configuration wins even when the
 * account is logged out.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;

/**
 * Checks whether the logged-in account brings a corporate configuration to set up. The parameter
 * is false while a deep link was just handled, which has its own configuration path, and after an
 * account sync: then no interrupted configuration is offered. Result: 2 when an interrupted
 * configuration can be resumed, 0 when the account has a configuration and none is set up yet, 1
 * when the account's configuration differs from the one set up, -1 for nothing to do.
 */
public class CorporateConfigUseCase implements Converter<Boolean, Integer> {
    public final Context context;
    public final CorporateConfigurationProcessManager configurationManager;
    public final MyHrsAccountManager accountManager;

    public CorporateConfigUseCase(Context context, CorporateConfigurationProcessManager configurationManager,
            MyHrsAccountManager accountManager) {
        // Only the application context is kept, so an Activity passed in is not held by this
        // object.
        this.context = context.getApplicationContext();
        this.configurationManager = configurationManager;
        this.accountManager = accountManager;
    }

    @Override
    public Integer convert(Boolean check) {
        // A null parameter counts as false here, since Boolean.TRUE.equals(null) is false.
        if (Boolean.TRUE.equals(check) && new CorporateConfigurationPreferences(context).isAskForConfiguration()) {
            return 2;
        }
        if (!accountManager.isLoggedIn()) {
            return -1;
        }
        String accountKey = accountManager.getCiMainKey();
        if (TextUtils.isEmpty(accountKey)) {
            return -1;
        }
        String configuredKey = configurationManager.getMainCustomerKey(context);
        if (TextUtils.isEmpty(configuredKey)) {
            return 0;
        }
        // Example: account key K1 with configured key K1 gives -1; with configured key K2 it gives
        // 1.
        return accountKey.equals(configuredKey) ? -1 : 1;
    }
}
