/*
 * Dependency-injection factory for PersonalDetailsViewModel2. It holds providers for the account
 * editor view model and the date format helper. Each get call resolves both providers and builds a
 * new view model from them. The static create and newInstance methods let generated code build the
 * factory or the view model directly.
 */
package unnamed;

public final class PersonalDetailsViewModel2Factory implements Factory<PersonalDetailsViewModel2> {
    public final Provider4<MyHrsAccountEditorViewModel> accountEditorProvider;
    public final Provider4<DateFormatHelper> dateFormatHelperProvider;

    public PersonalDetailsViewModel2Factory(
            Provider4<MyHrsAccountEditorViewModel> accountEditorProvider,
            Provider4<DateFormatHelper> dateFormatHelperProvider) {
        this.accountEditorProvider = accountEditorProvider;
        this.dateFormatHelperProvider = dateFormatHelperProvider;
    }

    /**
     * Static creation entry point that wraps the two providers without resolving them.
     */
    public static PersonalDetailsViewModel2Factory create(Provider4<MyHrsAccountEditorViewModel> accountEditorProvider, Provider4<DateFormatHelper> dateFormatHelperProvider) {
        return new PersonalDetailsViewModel2Factory(accountEditorProvider, dateFormatHelperProvider);
    }

    /**
     * Builds the view model from already-resolved dependencies, bypassing the providers.
     */
    public static PersonalDetailsViewModel2 newInstance(MyHrsAccountEditorViewModel accountEditor, DateFormatHelper dateFormatHelper) {
        return new PersonalDetailsViewModel2(accountEditor, dateFormatHelper);
    }

    @Override
    public PersonalDetailsViewModel2 get() {
        // Providers are resolved on every call, so each get returns a separate view model
        // instance.
        return newInstance(this.accountEditorProvider.get(), this.dateFormatHelperProvider.get());
    }
}
