/*
 * Static injectors for LogoutReceiver. Each one writes the given object straight into the
 * receiver's field, processManager or corporateService, without any null check.
 */
package unnamed;

import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;

public final class LogoutReceiverMembersInjector implements MembersInjector<CorporateConfigurationProcessManager.LogoutReceiver> {

  public static void injectManager (CorporateConfigurationProcessManager.LogoutReceiver receiver,
                                    CorporateConfigurationProcessManager processManager) {
    receiver.processManager = processManager;
  }

  public static void injectHandler(CorporateConfigurationProcessManager.LogoutReceiver receiver,
                                   CorporateProfileManager profileManager) {
    receiver.corporateService = profileManager;
  }
}
