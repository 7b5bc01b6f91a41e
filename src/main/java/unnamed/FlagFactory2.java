/*
 * Makes Boolean FlagValues bound to one PackageScope. create and createFlag are equivalent, and
 * each call returns a new FlagValue with its own cache.
 */
package unnamed;

/**
 * Makes the flags of one package.
 */
public final class FlagFactory2 {
    public final PackageScope scope;

    public FlagFactory2(PackageScope scope) {
        this.scope = scope;
    }

    public final FlagValue<Boolean> create(String name, boolean defaultValue) {
        return new FlagValue<Boolean>(scope, name, Boolean.valueOf(defaultValue));
    }

    public final FlagValue<Boolean> createFlag(String name, boolean defaultValue) {
        return create(name, defaultValue);
    }
}
