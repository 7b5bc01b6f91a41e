/*
 * Pairs the JoloPriceView injector with its Builder: the builder creates a subcomponent for one
 * view instance, and inject then fills that view's dependencies.
 */
package unnamed;

import com.garnolor.android.common.widget.JoloPriceView;

/**
 * Injector of JoloPriceView, created for each instance by its Builder.
 */
public interface JoloPriceViewSubcomponent extends AndroidInjector2<JoloPriceView> {
    @Override
    void inject(JoloPriceView instance);

    interface Builder extends AndroidInjector2.Factory<JoloPriceView> {
        @Override
        JoloPriceViewSubcomponent createSubcomponent(JoloPriceView instance);
    }
}
