/*
 * An injection subcomponent: the Builder's createSubcomponent takes the activity and returns the
 * subcomponent, whose inject then fills the fields of that same instance.
 */
package unnamed;

import com.garnolor.android.common.components.dialogs.TransparentDialogActivity;

/**
 * Injector of TransparentDialogActivity, created for each instance by its Builder.
 */
public interface TransparentDialogSubcomponent extends AndroidInjector2<TransparentDialogActivity> {
    @Override
    void inject(TransparentDialogActivity instance);

    interface Builder extends AndroidInjector2.Factory<TransparentDialogActivity> {
        @Override
        TransparentDialogSubcomponent createSubcomponent(TransparentDialogActivity instance);
    }
}
