/*
 * Narrows the generic injector to InformationTextActivity: inject fills one activity, and the
 * Builder's createSubcomponent returns this subcomponent type for the given instance.
 */
package unnamed;

import com.garnolor.android.common.appinfo.InformationTextActivity;

/**
 * Injector of InformationTextActivity, created for each instance by its Builder.
 */
public interface InformationTextSubcomponent extends AndroidInjector2<InformationTextActivity> {
    @Override
    void inject(InformationTextActivity instance);

    interface Builder extends AndroidInjector2.Factory<InformationTextActivity> {
        @Override
        InformationTextSubcomponent createSubcomponent(InformationTextActivity instance);
    }
}
