/*
 * Builds a new ProfilePasswordCheckUseCase around a UserAccountManager. get asks the provider for
 * a manager on every call, so each call yields a separate use case, while newInstance builds one
 * from a manager the caller already holds.
 */
package unnamed;

public final class ValueProviderFactory implements Factory<ProfilePasswordCheckUseCase> {

    public final Provider4<UserAccountManager> provider;

    public ValueProviderFactory(Provider4<UserAccountManager> provider) {
        this.provider = provider;
    }

    public static ValueProviderFactory create(Provider4<UserAccountManager> provider) {
        return new ValueProviderFactory(provider);
    }

    public static ProfilePasswordCheckUseCase newInstance(UserAccountManager accountManager) {
        return new ProfilePasswordCheckUseCase(accountManager);
    }

    @Override
    public ProfilePasswordCheckUseCase get() {
        return newInstance(provider.get());
    }
}
