package unnamed;

import com.garnolor.android.common.usersurvey.PollFragment;

/**
 * Injector of PollFragment, created for each instance by its Builder.
 */
public interface PollFragmentSubcomponent extends AndroidInjector2<PollFragment> {
    @Override
    void inject(PollFragment instance);

    interface Builder extends AndroidInjector2.Factory<PollFragment> {
        @Override
        PollFragmentSubcomponent createSubcomponent(PollFragment instance);
    }
}
