/*
 * Static-only helper that hands a filter dialog fragment to FragmentInjector2. The factory must
 * also be a HostLocator, or the cast throws ClassCastException.
 */
package unnamed;

/**
 * Injects the filter dialog through the component of the application.
 */
public final class FilterDialogInjector {

    private FilterDialogInjector() {
    }

    public static void inject(FilterDialogFragment fragment, ComponentHolderFactory factory) {
        FragmentInjector2.inject(fragment, (HostLocator) factory);
    }
}
