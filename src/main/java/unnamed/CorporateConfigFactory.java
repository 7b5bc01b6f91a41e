/*
 * Dependency factory for CorporateConfigController: get pulls the process manager, context and
 * account manager from their three providers on each call and hands them to the static builder, so
 * every get returns a new controller. create only wraps the three providers in a new factory.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;

public final class CorporateConfigFactory implements Factory<CorporateConfigController> {
	public final Provider4<Context> contextProvider;
	public final Provider4<CorporateConfigurationProcessManager> managerProvider;
	public final Provider4<MyHrsAccountManager> settingsProvider;

	/**
	 * Arguments come in manager, context, account-manager order, the same order the controller
	 * constructor takes.
	 */
	public CorporateConfigFactory(Provider4<CorporateConfigurationProcessManager> managerProvider,
															 Provider4<Context> contextProvider, Provider4<MyHrsAccountManager> settingsProvider) {
		this.managerProvider = managerProvider;
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
	}

	public static CorporateConfigFactory create(Provider4<CorporateConfigurationProcessManager> managerProvider,
																						 Provider4<Context> contextProvider, Provider4<MyHrsAccountManager> settingsProvider) {
		return new CorporateConfigFactory(managerProvider, contextProvider,
																			 settingsProvider);
	}

	public static CorporateConfigController newCorporateConfigController(CorporateConfigurationProcessManager manager,
																									Context context, MyHrsAccountManager accountManager) {
		return new CorporateConfigController(manager, context, accountManager);
	}

	@Override
	public CorporateConfigController get() {
		return newCorporateConfigController(this.managerProvider.get(),
																				this.contextProvider.get(),
																				this.settingsProvider.get());
	}
}
