/*
 * A members injector for any object; its factory, given an instance, creates the matching
 * subcomponent.
 */
package unnamed;

/**
 * Injector of the app's feature screens, bound to their classes in the app component.
 */
public interface FeatureComponent extends MembersInjector2<Object> {
    interface Factory extends MembersInjector2.Callback2<Object> {
        @Override
        FeatureComponent createSubcomponent(Object instance);
    }
}
