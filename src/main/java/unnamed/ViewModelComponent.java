/*
 * Subcomponent that injects members into any Object; its Factory narrows the return type of
 * createSubcomponent to ViewModelComponent.
 */
package unnamed;

/**
 * Injector of the view models of the app's screens.
 */
public interface ViewModelComponent extends MembersInjector2<Object> {
    interface Factory extends MembersInjector2.Callback2<Object> {
        @Override
        ViewModelComponent createSubcomponent(Object instance);
    }
}
