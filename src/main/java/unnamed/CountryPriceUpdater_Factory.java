/*
 * Dependency-injection factory for CountryPriceUpdater. It keeps one provider per constructor
 * argument, and each get call asks both providers for an instance and builds a new updater from
 * them.
 */
package unnamed;

public final class CountryPriceUpdater_Factory implements Factory<CountryPriceUpdater>
{
    public final Provider4<PriceCalculator> priceCalculatorProvider;
    public final Provider4<LocaleProvider> localeProviderProvider;

    public CountryPriceUpdater_Factory(Provider4<PriceCalculator> priceCalculatorProvider,
                                       Provider4<LocaleProvider> localeProviderProvider)
    {
        this.priceCalculatorProvider = priceCalculatorProvider;
        this.localeProviderProvider = localeProviderProvider;
    }

    public static CountryPriceUpdater_Factory create(
        Provider4<PriceCalculator> priceCalculatorProvider,
        Provider4<LocaleProvider> localeProviderProvider)
    {
        return new CountryPriceUpdater_Factory(priceCalculatorProvider, localeProviderProvider);
    }

    /**
     * Builds an updater from instances that are already at hand; get delegates here once it has
     * resolved its providers.
     */
    public static CountryPriceUpdater newInstance(PriceCalculator priceCalculator,
                                                  LocaleProvider localeProvider)
    {
        return new CountryPriceUpdater(priceCalculator, localeProvider);
    }

    @Override
    public CountryPriceUpdater get()
    {
        // The price calculator provider is asked before the locale provider, in constructor
        // argument order.
        return newInstance(priceCalculatorProvider.get(), localeProviderProvider.get());
    }
}
