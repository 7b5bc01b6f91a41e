/*
 * A provider-backed factory for the profile manager. get pulls the context, request manager and
 * local user store from their providers and builds a new manager on every call.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the corporate profile manager; the local user store receives its state changes.
 */
public final class CorporateProfileManagerFactory implements Factory<CorporateProfileManager> {
    public final Provider<Context> contextProvider;
    public final Provider<HrsRequestManager> hrsRequestManagerProvider;
    public final Provider<LocalUserStore> localUserStoreProvider;

    public CorporateProfileManagerFactory(Provider<Context> contextProvider, Provider<HrsRequestManager> hrsRequestManagerProvider, Provider<LocalUserStore> localUserStoreProvider) {
        this.contextProvider = contextProvider;
        this.hrsRequestManagerProvider = hrsRequestManagerProvider;
        this.localUserStoreProvider = localUserStoreProvider;
    }

    public static CorporateProfileManagerFactory create(Provider<Context> contextProvider, Provider<HrsRequestManager> hrsRequestManagerProvider, Provider<LocalUserStore> localUserStoreProvider) {
        return new CorporateProfileManagerFactory(contextProvider, hrsRequestManagerProvider, localUserStoreProvider);
    }

    public static CorporateProfileManager newInstance(Context context, HrsRequestManager hrsRequestManager, LocalUserStore localUserStore) {
        // The argument order must match the manager's constructor.
        return new CorporateProfileManager(context, hrsRequestManager, localUserStore);
    }

    @Override
    public CorporateProfileManager get() {
        // No instance is kept here, so two get calls give two separate managers; any sharing of
        // one manager has to happen outside this class.
        return newInstance(contextProvider.get(), hrsRequestManagerProvider.get(), localUserStoreProvider.get());
    }
}
