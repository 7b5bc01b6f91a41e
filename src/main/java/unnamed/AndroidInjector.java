/*
 * Factory narrows createSubcomponent's return type, so a factory hands back an AndroidInjector for
 * its instance without a cast.
 */
package unnamed;

/**
 * Injector of one class, created by its Factory for an instance.
 */
public interface AndroidInjector<T> extends MembersInjector2<T> {
    interface Factory<T> extends MembersInjector2.Callback2<T> {
        @Override
        AndroidInjector<T> createSubcomponent(T instance);
    }
}
