/*
 * Its Builder narrows createSubcomponent to return a ConfirmationComponent for the given instance,
 * so callers need no cast.
 */
package unnamed;

/**
 * Injector of the confirmation screens inside the hotel details.
 */
public interface ConfirmationComponent extends MembersInjector2<Object> {
    interface Builder extends MembersInjector2.Callback2<Object> {
        @Override
        ConfirmationComponent createSubcomponent(Object instance);
    }
}
