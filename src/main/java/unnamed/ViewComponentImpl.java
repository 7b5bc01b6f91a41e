/*
 * Builder wiring for TotalPriceAndTaxesView: TotalPriceViewBuilder ignores its constructor
 * argument and hands subcomponent creation to a new builder of the shared AppComponentImpl2, so
 * the subcomponent comes from that common graph.
 */
package unnamed;

import com.garnolor.android.common.widget.TotalPriceAndTaxesView;

/**
 * The component of the common module's views: its builders make the views' subcomponents of the
 * common graph.
 */
public final class ViewComponentImpl {
    public final AppComponentImpl2 common;

    public ViewComponentImpl(AppComponentImpl2 common) {
        this.common = common;
    }

    public final class TotalPriceViewBuilder implements TotalPriceViewSubcomponent.TotalPriceViewSubcomponentBuilder {
        public TotalPriceViewBuilder(Object marker) {
        }

        @Override
        public TotalPriceViewSubcomponent createSubcomponent(TotalPriceAndTaxesView instance) {
            // common.new creates the inner builder bound to this same graph instance.
            return common.new TotalPriceViewSubcomponentBuilder().createSubcomponent(instance);
        }
    }
}
