/*
 * Produces GtmParamBuilder objects from seven injected providers. get pulls one value from each
 * provider and passes them, in constructor order, to newService, which builds a new
 * GtmParamBuilder. No instance is kept here, so each get call returns a fresh builder, and whether
 * its dependencies are shared depends entirely on what the providers return.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory4 implements Factory<GtmParamBuilder> {

    /**
     * Each field is a source rather than a value, so dependencies are resolved only when get runs,
     * not when the factory is built.
     */
    public final Provider4<AccountSession> accountSessionProvider;
    public final Provider4<BonusCardUtils> bonusCardUtilsProvider;
    public final Provider4<TrackingPreferences> trackingPreferencesProvider;
    public final Provider4<CorporateBookingProvider> corporateBookingProviderProvider;
    public final Provider4<PriceCalculator> priceCalculatorProvider;
    public final Provider4<LoyaltyManagerWrapper> loyaltyManagerWrapperProvider;
    public final Provider4<Context> contextProvider;

    public ServiceFactory4(Provider4<AccountSession> accountSessionProvider, Provider4<BonusCardUtils> bonusCardUtilsProvider, Provider4<TrackingPreferences> trackingPreferencesProvider, Provider4<CorporateBookingProvider> corporateBookingProviderProvider, Provider4<PriceCalculator> priceCalculatorProvider, Provider4<LoyaltyManagerWrapper> loyaltyManagerWrapperProvider, Provider4<Context> contextProvider) {
        this.accountSessionProvider = accountSessionProvider;
        this.bonusCardUtilsProvider = bonusCardUtilsProvider;
        this.trackingPreferencesProvider = trackingPreferencesProvider;
        this.corporateBookingProviderProvider = corporateBookingProviderProvider;
        this.priceCalculatorProvider = priceCalculatorProvider;
        this.loyaltyManagerWrapperProvider = loyaltyManagerWrapperProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static ServiceFactory4 create(Provider4<AccountSession> accountSessionProvider, Provider4<BonusCardUtils> bonusCardUtilsProvider, Provider4<TrackingPreferences> trackingPreferencesProvider, Provider4<CorporateBookingProvider> corporateBookingProviderProvider, Provider4<PriceCalculator> priceCalculatorProvider, Provider4<LoyaltyManagerWrapper> loyaltyManagerWrapperProvider, Provider4<Context> contextProvider) {
        return new ServiceFactory4(accountSessionProvider, bonusCardUtilsProvider, trackingPreferencesProvider, corporateBookingProviderProvider, priceCalculatorProvider, loyaltyManagerWrapperProvider, contextProvider);
    }

    /**
     * Builds directly from ready values and bypasses the providers, for callers that already hold
     * the dependencies.
     */
    public static GtmParamBuilder newService(AccountSession accountSession, BonusCardUtils bonusCardUtils, TrackingPreferences trackingPreferences, CorporateBookingProvider corporateBookingProvider, PriceCalculator priceCalculator, LoyaltyManagerWrapper loyaltyManagerWrapper, Context context) {
        return new GtmParamBuilder(accountSession, bonusCardUtils, trackingPreferences, corporateBookingProvider, priceCalculator, loyaltyManagerWrapper, context);
    }

    @Override
    public GtmParamBuilder get() {
        // Every provider is queried on each call, in parameter order. An exception from any
        // provider propagates, and no builder is created.
        return newService(accountSessionProvider.get(), bonusCardUtilsProvider.get(), trackingPreferencesProvider.get(), corporateBookingProviderProvider.get(), priceCalculatorProvider.get(), loyaltyManagerWrapperProvider.get(), contextProvider.get());
    }
}
