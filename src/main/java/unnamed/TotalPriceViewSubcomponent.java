/*
 * Builder narrows the factory's return type to this subcomponent, and
 * TotalPriceViewSubcomponentBuilder only adds a name. inject fills one TotalPriceAndTaxesView.
 */
package unnamed;

import com.garnolor.android.common.widget.TotalPriceAndTaxesView;

/**
 * Injector of TotalPriceAndTaxesView, created for each instance by its Builder.
 */
public interface TotalPriceViewSubcomponent extends AndroidInjector2<TotalPriceAndTaxesView> {
    @Override
    void inject(TotalPriceAndTaxesView instance);

    interface Builder extends AndroidInjector2.Factory<TotalPriceAndTaxesView> {
        @Override
        TotalPriceViewSubcomponent createSubcomponent(TotalPriceAndTaxesView instance);
    }

    interface TotalPriceViewSubcomponentBuilder extends Builder {
    }
}
