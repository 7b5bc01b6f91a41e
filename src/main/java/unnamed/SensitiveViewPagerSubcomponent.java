/*
 * Declares an injector for SensitiveViewPager. Its Builder creates one subcomponent from a given
 * instance, and inject then supplies that instance's dependencies.
 */
package unnamed;

import com.garnolor.android.common.widget.SensitiveViewPager;

/**
 * Injector of SensitiveViewPager, created for each instance by its Builder.
 */
public interface SensitiveViewPagerSubcomponent extends AndroidInjector2<SensitiveViewPager> {
    @Override
    void inject(SensitiveViewPager instance);

    interface Builder extends AndroidInjector2.Factory<SensitiveViewPager> {
        @Override
        SensitiveViewPagerSubcomponent createSubcomponent(SensitiveViewPager instance);
    }
}
