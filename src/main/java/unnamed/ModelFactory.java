/*
 * Builds a TrackingHelper from three providers of price calculation, booking condition formatting
 * and price formatting. get fetches from each provider on every call and passes the results to
 * newInstance. create and the constructor only store the providers; the constructor's localeInfo
 * parameter becomes priceFormatterProvider.
 */
package unnamed;

public final class ModelFactory implements Factory<TrackingHelper> {
   public final Provider4<PriceCalculator> priceCalculatorProvider;
   public final Provider4<BookingConditionFormatter> bookingConditionFormatterProvider;
   public final Provider4<PriceFormatter> priceFormatterProvider;

   @Override
   public TrackingHelper get() {
      PriceCalculator prices = this.priceCalculatorProvider.get();
      BookingConditionFormatter bookingConditions = this.bookingConditionFormatterProvider.get();
      PriceFormatter priceFormatter = this.priceFormatterProvider.get();

      return newInstance(prices, bookingConditions, priceFormatter);
   }

   public static ModelFactory create(Provider4<PriceCalculator> prices, Provider4<BookingConditionFormatter> bookingConditions, Provider4<PriceFormatter> priceFormatter) {
      return new ModelFactory(prices, bookingConditions, priceFormatter);
   }

   public static TrackingHelper newInstance(PriceCalculator prices, BookingConditionFormatter bookingConditions, PriceFormatter localeInfo) {
      return new TrackingHelper(prices, bookingConditions, localeInfo);
   }

   public ModelFactory(Provider4<PriceCalculator> prices, Provider4<BookingConditionFormatter> bookingConditions, Provider4<PriceFormatter> localeInfo) {
      this.priceCalculatorProvider = prices;
      this.bookingConditionFormatterProvider = bookingConditions;
      this.priceFormatterProvider  = localeInfo;
   }
}
