/*
 * Provider that returns a new CompanyLocationsBuilder, an inner class of the held
 * AppComponentImpl, on every get() call.
 */
package unnamed;

public class FactoryProvider implements Provider<CompanyLocationsInjector.Builder> {
    public final AppComponentImpl component;

    public FactoryProvider(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
    }

    @Override
    public CompanyLocationsInjector.Builder get() {
        return this.component.new CompanyLocationsBuilder(null);
    }
}
