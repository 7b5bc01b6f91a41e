/*
 * Every createSubcomponent call builds a new factory from the app component and a new subcomponent
 * for the given instance, so nothing is shared between calls. The builder ignores its constructor
 * argument.
 */
package unnamed;

/**
 * The core component of a screen: its child builders make the subcomponents that inject the
 * screen's nested parts from the app component.
 */
public final class CoreComponentImpl {
    public final AppComponentImpl appComponent;

    public CoreComponentImpl(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    public final class ChildComponentBuilder implements ChildComponent.Builder {
        public ChildComponentBuilder(Object marker) {
        }

        @Override
        public ChildComponent createSubcomponent(Object instance) {
            return appComponent.new KnownClassInjectorFactory().createSubcomponent(instance);
        }
    }
}
