/*
 * No builder is cached: each get makes a new one tied to the given component.
 */
package unnamed;

/**
 * Every get() makes a new TotalPriceViewSubcomponentBuilder bound to the component.
 */
public class TotalBuilderProvider implements Provider2<TotalPriceViewSubcomponent.Builder> {
    public final AppComponentImpl2 component;

    public TotalBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public TotalPriceViewSubcomponent.Builder get() {
        // Creates an inner-class instance, so the builder is bound to this particular component.
        return component.new TotalPriceViewSubcomponentBuilder();
    }
}
