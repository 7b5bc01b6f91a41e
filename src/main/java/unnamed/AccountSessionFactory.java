/*
 * Follows the injector's factory pattern: create stores two providers, and get resolves both and
 * builds a session.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the account session over the app context and the JSON serializer.
 */
public final class AccountSessionFactory implements Factory<AccountSession> {
    public final Provider<Context> contextProvider;
    public final Provider<JsonSerializer> serializerProvider;

    public AccountSessionFactory(Provider<Context> contextProvider, Provider<JsonSerializer> serializerProvider) {
        this.contextProvider = contextProvider;
        this.serializerProvider = serializerProvider;
    }

    public static AccountSessionFactory create(Provider<Context> contextProvider, Provider<JsonSerializer> serializerProvider) {
        return new AccountSessionFactory(contextProvider, serializerProvider);
    }

    /**
     * Builds a session from ready values, without going through providers.
     */
    public static AccountSession newInstance(Context context, JsonSerializer serializer) {
        return new AccountSession(context, serializer);
    }

    @Override
    public AccountSession get() {
        // Makes a new session on every call. Any sharing must come from the scope that wraps this
        // factory.
        return newInstance(contextProvider.get(), serializerProvider.get());
    }
}
