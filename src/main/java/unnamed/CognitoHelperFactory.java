/*
 * A factory in the dependency-injection style: get() pulls a context and a token cache from their
 * providers and builds a new CognitoHelperImpl from them on each call.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the Cognito helper.
 */
public final class CognitoHelperFactory implements Factory<CognitoHelper> {
    public final Provider<Context> contextProvider;
    public final Provider<CognitoTokenCache> tokenCacheProvider;

    public CognitoHelperFactory(Provider<Context> contextProvider, Provider<CognitoTokenCache> tokenCacheProvider) {
        this.contextProvider = contextProvider;
        this.tokenCacheProvider = tokenCacheProvider;
    }

    public static CognitoHelperFactory create(Provider<Context> contextProvider, Provider<CognitoTokenCache> tokenCacheProvider) {
        return new CognitoHelperFactory(contextProvider, tokenCacheProvider);
    }

    /**
     * Lets callers that already hold the values build the helper without providers; get goes
     * through it too.
     */
    public static CognitoHelper newInstance(Context context, CognitoTokenCache tokenCache) {
        return new CognitoHelperImpl(context, tokenCache);
    }

    @Override
    public CognitoHelper get() {
        return newInstance(contextProvider.get(), tokenCacheProvider.get());
    }
}
