/*
 * Same shape as Injector: the Factory narrows createSubcomponent to return InjectorComponent<T>
 * for the instance.
 */
package unnamed;

/**
 * Injector of one class, created by its Factory for an instance.
 */
public interface InjectorComponent<T> extends MembersInjector2<T> {
    interface Factory<T> extends MembersInjector2.Callback2<T> {
        @Override
        InjectorComponent<T> createSubcomponent(T instance);
    }
}
