package dagger.android;

import java.util.Map;

import unnamed.MembersInjector2;
import unnamed.Provider;

/**
 * Stand-in for dagger-android's DispatchingAndroidInjector, written from the app's callers:
 * injects an object with the subcomponent that the factory registered for its class (or the
 * nearest superclass) creates.
 */
public final class DispatchingAndroidInjector<T> implements MembersInjector2<T> {
    public final Map<Class<?>, ? extends Provider<? extends MembersInjector2.Callback2<?>>> injectorFactories;
    public final Map<String, ? extends Provider<? extends MembersInjector2.Callback2<?>>> injectorFactoriesWithStringKeys;

    public DispatchingAndroidInjector(
            Map<Class<?>, ? extends Provider<? extends MembersInjector2.Callback2<?>>> injectorFactories,
            Map<String, ? extends Provider<? extends MembersInjector2.Callback2<?>>> injectorFactoriesWithStringKeys) {
        this.injectorFactories = injectorFactories;
        this.injectorFactoriesWithStringKeys = injectorFactoriesWithStringKeys;
    }

    /**
     * False when no factory is registered for the instance's class or a superclass of it.
     */
    @SuppressWarnings("unchecked")
    public boolean maybeInject(T instance) {
        // This walks up through the superclasses, unlike dagger-android, whose maybeInject looks
        // only at the exact class of the instance.
        for (Class<?> type = instance.getClass(); type != null; type = type.getSuperclass()) {
            Provider<? extends MembersInjector2.Callback2<?>> provider = injectorFactories.get(type);
            if (provider == null) {
                provider = injectorFactoriesWithStringKeys.get(type.getName());
            }
            if (provider != null) {
                MembersInjector2.Callback2<T> factory = (MembersInjector2.Callback2<T>) provider.get();
                factory.createSubcomponent(instance).inject(instance);
                return true;
            }
        }
        return false;
    }

    @Override
    public void inject(T instance) {
        if (!maybeInject(instance)) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass().getName());
        }
    }
}
