package unnamed;

import com.garnolor.android.common.widget.PhoneNumberView;

/**
 * Injector of PhoneNumberView, created for each instance by its Builder.
 */
public interface PhoneNumberViewSubcomponent extends AndroidInjector2<PhoneNumberView> {
    @Override
    void inject(PhoneNumberView instance);

    interface Builder extends AndroidInjector2.Factory<PhoneNumberView> {
        @Override
        PhoneNumberViewSubcomponent createSubcomponent(PhoneNumberView instance);
    }
}
