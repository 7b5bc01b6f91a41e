package unnamed;

/**
 * Builds the price calculator; it is made as a PriceDisplay, which the price views take.
 */
public final class PriceCalculatorFactory implements Factory<PriceCalculator> {
    public final Provider<CorporateHotelSearchChecker> checkerProvider;

    public PriceCalculatorFactory(Provider<CorporateHotelSearchChecker> checkerProvider) {
        this.checkerProvider = checkerProvider;
    }

    public static PriceCalculatorFactory create(Provider<CorporateHotelSearchChecker> checkerProvider) {
        return new PriceCalculatorFactory(checkerProvider);
    }

    public static PriceCalculator newInstance(CorporateHotelSearchChecker checker) {
        return new PriceDisplay(checker);
    }

    @Override
    public PriceCalculator get() {
        return newInstance(checkerProvider.get());
    }
}
