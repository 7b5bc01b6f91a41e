/*
 * Builds PartnerInstallManager from four providers. create only stores them, and each get reads
 * every provider at that moment and hands the values to newInstance. Code that already has the
 * dependencies can call newInstance directly. No instance is cached here, so each get returns a
 * new manager.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the partner install manager.
 */
public final class PartnerInstallManagerFactory implements Factory<PartnerInstallManager> {
    public final Provider<Context> contextProvider;
    public final Provider<SessionStore> sessionStoreProvider;
    public final Provider<PartnerDeviceInfo> partnerDeviceInfoProvider;
    public final Provider<CustomerKeyStore> customerKeyStoreProvider;

    /**
     * The providers follow the order of the PartnerInstallManager constructor: context, session
     * store, device info, key store.
     */
    public PartnerInstallManagerFactory(Provider<Context> contextProvider, Provider<SessionStore> sessionStoreProvider, Provider<PartnerDeviceInfo> partnerDeviceInfoProvider, Provider<CustomerKeyStore> customerKeyStoreProvider) {
        this.contextProvider = contextProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.partnerDeviceInfoProvider = partnerDeviceInfoProvider;
        this.customerKeyStoreProvider = customerKeyStoreProvider;
    }

    public static PartnerInstallManagerFactory create(Provider<Context> contextProvider, Provider<SessionStore> sessionStoreProvider, Provider<PartnerDeviceInfo> partnerDeviceInfoProvider, Provider<CustomerKeyStore> customerKeyStoreProvider) {
        return new PartnerInstallManagerFactory(contextProvider, sessionStoreProvider, partnerDeviceInfoProvider, customerKeyStoreProvider);
    }

    public static PartnerInstallManager newInstance(Context context, SessionStore sessionStore, PartnerDeviceInfo partnerDeviceInfo, CustomerKeyStore customerKeyStore) {
        return new PartnerInstallManager(context, sessionStore, partnerDeviceInfo, customerKeyStore);
    }

    @Override
    public PartnerInstallManager get() {
        // The providers are read in argument order on every call, so each manager gets whatever
        // they return at that moment.
        return newInstance(contextProvider.get(), sessionStoreProvider.get(), partnerDeviceInfoProvider.get(), customerKeyStoreProvider.get());
    }
}
