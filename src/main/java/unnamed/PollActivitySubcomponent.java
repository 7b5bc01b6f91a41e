package unnamed;

import com.garnolor.android.common.usersurvey.PollActivity;

/**
 * Injector of PollActivity, created for each instance by its Builder.
 */
public interface PollActivitySubcomponent extends AndroidInjector2<PollActivity> {
    @Override
    void inject(PollActivity instance);

    interface Builder extends AndroidInjector2.Factory<PollActivity> {
        @Override
        PollActivitySubcomponent createSubcomponent(PollActivity instance);
    }
}
