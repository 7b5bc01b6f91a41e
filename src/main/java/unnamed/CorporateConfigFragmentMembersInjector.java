/*
 * Static setters, each assigning one dependency straight onto a field of CorporateConfigFragment.
 * No method checks for null or enforces an order, so the caller must supply every dependency
 * before the fragment reads these fields.
 */
package unnamed;

import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;

/**
 * The class declares no fields of its own, so the static methods are called without creating an
 * instance.
 */
public final class CorporateConfigFragmentMembersInjector implements M_b<CorporateConfigFragment> {

    /**
     * Each injector overwrites the field, so calling one twice keeps only the last value.
     */
    public static void injectProcessManager(final CorporateConfigFragment instance,
            final CorporateConfigurationProcessManager processManager) {
      instance.processManager = processManager;
    }

    public static void injectCustomerKeyHelper(final CorporateConfigFragment instance, final CustomerKeyHelper customerKeyHelper) {
      instance.customerKeyHelper = customerKeyHelper;
    }

    public static void injectCorporateProfileManager(final CorporateConfigFragment instance, final CorporateProfileManager cpm) {
      instance.corporateProfileManager = cpm;
    }

    public static void injectSyncManager(final CorporateConfigFragment instance, final SyncManager val) {
      instance.syncManager = val;
    }

    public static void injectHotelRequestManager(final CorporateConfigFragment instance, final HotelRequestManager erm) {
      instance.hotelRequestManager = erm;
    }

    public static void injectCorporateConfigHelper(final CorporateConfigFragment instance, final CorporateConfigHelper helper) {
      instance.corporateConfigHelper = helper;
    }

    public static void injectExecutorBuilder(final CorporateConfigFragment instance, final UseCaseExecutor.UseCaseExecutorBuilder executorBuilder) {
        instance.executorBuilder = executorBuilder;
    }

    public static void injectGtmWarningReporter(final CorporateConfigFragment instance, final GtmWarningReporter reporter) {
        instance.gtmWarningReporter = reporter;
    }

    public static void injectConfig(final CorporateConfigFragment instance, final Config config) {
        instance.config = config;
    }
}
