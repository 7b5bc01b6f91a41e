/*
 * Binding factory for LoyaltyManagerWrapper. get pulls a profile manager and a language checker
 * from its two providers and passes them to the constructor through newInstance, so each get
 * builds a new wrapper.
 */
package unnamed;

public final class CorporateBookingFactory implements BindingFactory<LoyaltyManagerWrapper>
{
    public final Provider4<CorporateProfileManager> configProvider;
    public final Provider4<LanguageChecker> dependencyProvider;
    
    public CorporateBookingFactory(final Provider4<CorporateProfileManager> configProvider, final Provider4<LanguageChecker> dependencyProvider) {
        this.configProvider = configProvider;
        this.dependencyProvider = dependencyProvider;
    }
    
    /**
     * Static entry point equal to the constructor: provider4 feeds the profile manager and
     * provider5 the language checker.
     */
    public static CorporateBookingFactory create(final Provider4<CorporateProfileManager> provider4, final Provider4<LanguageChecker> provider5) {
        return new CorporateBookingFactory(provider4, provider5);
    }
    
    public static LoyaltyManagerWrapper newInstance(final CorporateProfileManager corporateProfileManager, final LanguageChecker languageChecker) {
        return new LoyaltyManagerWrapper(corporateProfileManager, languageChecker);
    }
    
    @Override
    public LoyaltyManagerWrapper get() {
        return newInstance(this.configProvider.get(), this.dependencyProvider.get());
    }
}
