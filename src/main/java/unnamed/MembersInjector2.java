/*
 * Two-step injection: a caller asks Callback2 for an injector bound to one instance, then calls
 * inject on it. InjectorFactory adds nothing beyond Callback2.
 */
package unnamed;

/**
 * Injects the members of one instance of {@code T}. A subcomponent for one Android class
 * implements it; its Callback2 creates the subcomponent for an instance.
 */
public interface MembersInjector2<T> {
    void inject(T instance);

    /**
     * Creates the injector for one instance.
     */
    interface Callback2<T> {
        MembersInjector2<T> createSubcomponent(T instance);
    }

    interface InjectorFactory<T> extends Callback2<T> {
    }
}
