/*
 * Each get() returns a new, empty CognitoTokenCache; this factory keeps no instance itself.
 */
package unnamed;

/**
 * Builds the Cognito token cache.
 */
public final class CognitoTokenCacheFactory implements Factory<CognitoTokenCache> {

    public static CognitoTokenCacheFactory create() {
        return new CognitoTokenCacheFactory();
    }

    public static CognitoTokenCache newInstance() {
        return new CognitoTokenCache();
    }

    @Override
    public CognitoTokenCache get() {
        return newInstance();
    }
}
