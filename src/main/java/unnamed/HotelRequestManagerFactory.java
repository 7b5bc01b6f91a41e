/*
 * Factory for HotelRequestManager. Each get() resolves a cache store and a request executor from
 * the two providers and builds a new manager from them, so no manager is shared between calls.
 */
package unnamed;

/**
 * Builds the hotel request manager.
 */
public final class HotelRequestManagerFactory implements Factory<HotelRequestManager> {
    public final Provider<CacheStore> cacheStoreProvider;
    public final Provider<HrsRequestExecutor> executorProvider;

    public HotelRequestManagerFactory(Provider<CacheStore> cacheStoreProvider, Provider<HrsRequestExecutor> executorProvider) {
        this.cacheStoreProvider = cacheStoreProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Only stores the providers, and nothing is resolved until get().
     */
    public static HotelRequestManagerFactory create(Provider<CacheStore> cacheStoreProvider, Provider<HrsRequestExecutor> executorProvider) {
        return new HotelRequestManagerFactory(cacheStoreProvider, executorProvider);
    }

    /**
     * Builds the manager from dependencies that are already resolved, and get() goes through here
     * too.
     */
    public static HotelRequestManager provideHotelRequestManager(CacheStore cacheStore, HrsRequestExecutor executor) {
        return new HotelRequestManager(cacheStore, executor);
    }

    @Override
    public HotelRequestManager get() {
        // The providers are asked anew on every call, cache store first and then executor.
        return provideHotelRequestManager(cacheStoreProvider.get(), executorProvider.get());
    }
}
