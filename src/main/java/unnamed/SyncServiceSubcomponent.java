/*
 * The builder takes a SyncService instance and creates a subcomponent whose inject fills that same
 * service's dependencies.
 */
package unnamed;

import com.garnolor.android.common.remoteaccess.SyncService;

/**
 * Injector of SyncService, created for each instance by its Builder.
 */
public interface SyncServiceSubcomponent extends AndroidInjector2<SyncService> {
    @Override
    void inject(SyncService instance);

    interface Builder extends AndroidInjector2.Factory<SyncService> {
        @Override
        SyncServiceSubcomponent createSubcomponent(SyncService instance);
    }
}
