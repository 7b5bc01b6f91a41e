/*
 * Declares the injector for the hotline dialog fragment and its factory: the builder creates one
 * subcomponent per fragment instance, and that subcomponent's inject call fills the fragment's
 * dependencies.
 */
package unnamed;

import com.garnolor.android.common.components.dialogs.CallHotlineOnPositiveButtonClickDialogFragment;

/**
 * Injector of CallHotlineOnPositiveButtonClickDialogFragment, created for each instance by its Builder.
 */
public interface CallHotlineDialogSubcomponent extends AndroidInjector2<CallHotlineOnPositiveButtonClickDialogFragment> {
    @Override
    void inject(CallHotlineOnPositiveButtonClickDialogFragment instance);

    /**
     * Instances come from CallHotlineBuilderProvider, which returns a new builder each time.
     */
    interface Builder extends AndroidInjector2.Factory<CallHotlineOnPositiveButtonClickDialogFragment> {
        @Override
        CallHotlineDialogSubcomponent createSubcomponent(CallHotlineOnPositiveButtonClickDialogFragment instance);
    }
}
