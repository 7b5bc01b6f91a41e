/*
 * Supplies a fresh price-label subcomponent builder on each get(), created as an inner instance of
 * the held component, so no builder is shared between calls.
 */
package unnamed;

/**
 * Every get() makes a new PriceLabelViewSubcomponentBuilder bound to the component.
 */
public class PriceLabelBuilderProvider implements Provider2<PriceLabelBinder.Factory> {
    public final AppComponentImpl2 component;

    public PriceLabelBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public PriceLabelBinder.Factory get() {
        return component.new PriceLabelViewSubcomponentBuilder();
    }
}
