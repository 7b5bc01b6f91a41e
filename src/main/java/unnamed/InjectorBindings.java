/*
 * Works on any Object; its Factory's createSubcomponent returns an InjectorBindings for the given
 * instance.
 */
package unnamed;

/**
 * Injector of the fragments of the side menu screen.
 */
public interface InjectorBindings extends MembersInjector2<Object> {
    interface Factory extends MembersInjector2.Callback2<Object> {
        @Override
        InjectorBindings createSubcomponent(Object instance);
    }
}
