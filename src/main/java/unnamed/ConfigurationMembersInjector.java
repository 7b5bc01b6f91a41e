/*
 * Static setters that put the configuration process manager, the foreground observable and the
 * user account manager straight into a ConfigurationTarget's fields. Each one only assigns its
 * argument, so the calls can come in any order and a later call replaces the earlier value.
 */
package unnamed;

import com.garnolor.android.common.app.OnAppMoveToForegroundObservable;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;

public final class ConfigurationMembersInjector implements MembersInjector<ConfigurationTarget> {
    
    /**
     * Nothing is checked, so a null argument leaves the field null.
     */
    public static void injectConfigurationManager(ConfigurationTarget abstractConfigurationTarget,
                                                  CorporateConfigurationProcessManager corporateConfigurationProcessManager) {
        abstractConfigurationTarget.corporateConfigurationProcessManager = corporateConfigurationProcessManager;
    }
    
    public static void injectForegroundObservable(ConfigurationTarget abstractConfigurationTarget,
                                                  OnAppMoveToForegroundObservable onAppMoveToForegroundObservable) {
        abstractConfigurationTarget.onAppMoveToForegroundObservable = onAppMoveToForegroundObservable;
    }
    
    public static void injectUserAccountManager(ConfigurationTarget abstractConfigurationTarget,
                                                UserAccountManager userAccountManager) {
        abstractConfigurationTarget.userAccountManager = userAccountManager;
    }
    
}
