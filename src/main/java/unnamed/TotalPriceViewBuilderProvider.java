/*
 * Provider that returns a new TotalPriceViewBuilder, an inner class of the held ViewComponentImpl,
 * on every get() call.
 */
package unnamed;

public class TotalPriceViewBuilderProvider implements Provider<TotalPriceViewSubcomponent.TotalPriceViewSubcomponentBuilder> {
    public final ViewComponentImpl component;

    public TotalPriceViewBuilderProvider(ViewComponentImpl viewComponentImpl) {
        this.component = viewComponentImpl;
    }

    @Override
    public TotalPriceViewSubcomponent.TotalPriceViewSubcomponentBuilder get() {
        return this.component.new TotalPriceViewBuilder(null);
    }
}
