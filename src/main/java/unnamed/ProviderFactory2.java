/*
 * Builds a SideMenuPartFourteen from a data source and a configuration. get pulls both values from
 * the two providers, create wraps the providers in a new factory, and newInstance builds the
 * object directly from values.
 */
package unnamed;

public final class ProviderFactory2 implements Factory<SideMenuPartFourteen> {
    public final Provider4<SideMenuDataSource> firstProvider;
    public final Provider4<SideMenuConfiguration> secondProvider;

    public ProviderFactory2(Provider4<SideMenuDataSource> firstProvider, Provider4<SideMenuConfiguration>
            secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public SideMenuPartFourteen get() {
        // Nothing is cached: each call asks the first provider and then the second again, and
        // returns a new object.
        return newInstance(firstProvider.get(), secondProvider.get());
    }

    public static ProviderFactory2 create(Provider4<SideMenuDataSource> firstProvider,
                                          Provider4<SideMenuConfiguration> secondProvider) {
        return new ProviderFactory2(firstProvider, secondProvider);
    }

    public static SideMenuPartFourteen newInstance(SideMenuDataSource dataSource, SideMenuConfiguration configuration) {
        return new SideMenuPartFourteen(dataSource, configuration);
    }
}
