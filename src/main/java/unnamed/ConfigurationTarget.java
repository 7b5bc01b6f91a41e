/*
 * Nothing here assigns the three public fields, so they stay null until injection fills them, and
 * a subclass must not use them before that.
 */
package unnamed;

import com.garnolor.android.common.app.OnAppMoveToForegroundObservable;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;

/**
 * An object that reacts to the corporate configuration: it gets the configuration process
 * manager, the foreground observable and the account manager injected.
 */
public abstract class ConfigurationTarget {
    public CorporateConfigurationProcessManager corporateConfigurationProcessManager;
    public OnAppMoveToForegroundObservable onAppMoveToForegroundObservable;
    public UserAccountManager userAccountManager;
}
