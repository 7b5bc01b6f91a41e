/*
 * Factory that builds a BookingConditionFormatter from a PriceCalculator and a PriceFormatter. get
 * pulls a fresh value from each provider on every call and passes them to newInstance, so no
 * instance is cached here. create and newInstance are static entry points for code that holds no
 * factory.
 */
package unnamed;

public final class DependencyFactory implements Factory<BookingConditionFormatter> {
    public final Provider4<PriceCalculator> contextProvider;
    public final Provider4<PriceFormatter> dataProvider;

    public DependencyFactory(Provider4<PriceCalculator> contextProvider, Provider4<PriceFormatter> dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public BookingConditionFormatter get() {
        return newInstance(contextProvider.get(), dataProvider.get());
    }

    public static DependencyFactory create(Provider4<PriceCalculator> contextProvider, Provider4<PriceFormatter> dataProvider) {
        return new DependencyFactory(contextProvider, dataProvider);
    }

    public static BookingConditionFormatter newInstance(PriceCalculator context, PriceFormatter data) {
        return new BookingConditionFormatter(context, data);
    }
}
