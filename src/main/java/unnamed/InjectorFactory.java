/*
 * Wraps the two raw factory maps, the class-keyed one and the string-keyed one, in a
 * DispatchingAndroidInjector; both maps pass through without a type check.
 */
package unnamed;

import java.util.Map;

import dagger.android.DispatchingAndroidInjector;

/**
 * Builds the injector that dispatches each object to the subcomponent factory of its class.
 */
public final class InjectorFactory {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static DispatchingAndroidInjector<Object> create(Map injectorFactories, Map injectorFactoriesWithStringKeys) {
        return new DispatchingAndroidInjector<>(injectorFactories, injectorFactoriesWithStringKeys);
    }
}
