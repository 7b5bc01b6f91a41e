/*
 * Dependency injection factory that returns a new CodeListMatcher on every get; the matcher takes
 * no dependencies and nothing is cached.
 */
package unnamed;

/**
 * Builds the country list matcher.
 */
public final class CountryListProvider_Factory implements Factory<CodeListMatcher> {

    public static CountryListProvider_Factory create() {
        return new CountryListProvider_Factory();
    }

    public static CodeListMatcher newInstance() {
        return new CodeListMatcher();
    }

    @Override
    public CodeListMatcher get() {
        return newInstance();
    }
}
