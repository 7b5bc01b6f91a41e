package unnamed;

/**
 * Builds a new TraceRegistry from the current source on every get call. Nothing is cached.
 */
public final class TraceRegistrySourceProviderFactory implements Factory<TraceRegistry> {
    public final Provider2<TraceRegistrySource> provider;

    public TraceRegistrySourceProviderFactory(Provider2<TraceRegistrySource> provider2) {
        this.provider = provider2;
    }

    public static TraceRegistrySourceProviderFactory create(Provider2<TraceRegistrySource> provider2) {
        return new TraceRegistrySourceProviderFactory(provider2);
    }

    public static TraceRegistry provide(TraceRegistrySource source) {
        return new TraceRegistry(source);
    }

    @Override
    public TraceRegistry get() {
        return provide((TraceRegistrySource) this.provider.get());
    }
}
