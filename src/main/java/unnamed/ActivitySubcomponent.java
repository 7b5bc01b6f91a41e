/*
 * An injector contract for the password dialog fragment: the Builder creates a subcomponent for
 * one fragment instance, and that subcomponent injects it.
 */
package unnamed;

/**
 * Injector of MyHrsPasswordDialogFragment, created for each instance by its Builder.
 */
public interface ActivitySubcomponent extends AndroidInjector2<MyHrsPasswordDialogFragment> {
    @Override
    void inject(MyHrsPasswordDialogFragment instance);

    interface Builder extends AndroidInjector2.Factory<MyHrsPasswordDialogFragment> {
        @Override
        ActivitySubcomponent createSubcomponent(MyHrsPasswordDialogFragment instance);
    }
}
