/*
 * Supplies TraceRegistry instances for dependency injection: get() takes a PerformanceMonitor from
 * the stored provider and passes it to the static provide(), which builds a new registry on every
 * call.
 */
package unnamed;

public final class TraceRegistrySourceProviderFactory implements Factory<TraceRegistry> {
    public final Provider2<PerformanceMonitor> provider;

    public TraceRegistrySourceProviderFactory(Provider2<PerformanceMonitor> provider2) {
        this.provider = provider2;
    }

    public static TraceRegistrySourceProviderFactory create(Provider2<PerformanceMonitor> provider2) {
        return new TraceRegistrySourceProviderFactory(provider2);
    }

    public static TraceRegistry provide(PerformanceMonitor source) {
        return new TraceRegistry(source);
    }

    @Override
    public TraceRegistry get() {
        return provide((PerformanceMonitor) this.provider.get());
    }
}
