/*
 * Both nested interfaces narrow createSubcomponent to return ChildComponent, so the parent gets an
 * injector for a nested screen through either a builder or a factory.
 */
package unnamed;

/**
 * Injector of the screens nested in a parent component's screen; the parent binds it to their classes.
 */
public interface ChildComponent extends MembersInjector2<Object> {
    interface Builder extends MembersInjector2.Callback2<Object> {
        @Override
        ChildComponent createSubcomponent(Object instance);
    }

    interface Factory extends MembersInjector2.Callback2<Object> {
        @Override
        ChildComponent createSubcomponent(Object instance);
    }
}
