/*
 * Supplies a fresh JoloPriceView subcomponent builder on every get(), each tied to the component
 * given at construction.
 */
package unnamed;

/**
 * Every get() makes a new JoloPriceViewSubcomponentBuilder bound to the component.
 */
public class JoloBuilderProvider implements Provider2<JoloPriceViewSubcomponent.Builder> {
    public final AppComponentImpl2 component;

    public JoloBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public JoloPriceViewSubcomponent.Builder get() {
        // The qualified inner-class creation binds the new builder to this component instance, not
        // to any other.
        return component.new JoloPriceViewSubcomponentBuilder();
    }
}
