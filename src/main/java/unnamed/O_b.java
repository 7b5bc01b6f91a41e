/*
 * The nested factory narrows createSubcomponent's return type to O_b, so it yields this injector.
 */
package unnamed;

/**
 * Injector of one class, created by its factory {@code a} for an instance.
 */
public interface O_b<T> extends MembersInjector2<T> {
    interface a<T> extends MembersInjector2.Callback2<T> {
        @Override
        O_b<T> createSubcomponent(T instance);
    }
}
