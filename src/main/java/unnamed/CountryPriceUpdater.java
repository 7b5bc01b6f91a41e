/*
 * Copies the current locale's country into the price calculator's net-price display each time
 * reset() runs, using the calculator and locale provider fixed at construction.
 */
package unnamed;

public final class CountryPriceUpdater implements Resettable {
    public final PriceCalculator priceDisplay;
    public final LocaleProvider localeProvider;

    public CountryPriceUpdater(PriceCalculator priceCalculator, LocaleProvider provider) {
        Preconditions2.checkParameterIsNotNull(priceCalculator, "priceDisplay");
        Preconditions2.checkParameterIsNotNull(provider, "localeProvider");
        this.priceDisplay = priceCalculator;
        this.localeProvider = provider;
    }

    @Override
    public void reset() {
        PriceCalculator priceCalculator = this.priceDisplay;
        CorporateHotelSearchChecker netDisplay = priceCalculator.getNetDisplay();
        // The locale is read again on every reset rather than stored, so a locale change is picked
        // up on the next call.
        String country = this.localeProvider.get().getCountry();
        Preconditions2.checkExpressionValueIsNotNull(country, "localeProvider.get().country");
        netDisplay.setCountry(country);
    }
}
