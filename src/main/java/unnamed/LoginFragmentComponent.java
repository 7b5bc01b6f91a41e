/*
 * A members injector whose nested builder creates one component for each given instance through
 * createSubcomponent.
 */
package unnamed;

/**
 * Injector of the login fragment inside the side menu screen.
 */
public interface LoginFragmentComponent extends MembersInjector2<Object> {
    interface LoginFragmentBuilder extends MembersInjector2.Callback2<Object> {
        @Override
        LoginFragmentComponent createSubcomponent(Object instance);
    }
}
