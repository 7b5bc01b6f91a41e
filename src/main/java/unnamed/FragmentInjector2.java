/*
 * Runs the members injector of the fragment's injector host on the fragment. The overloads differ
 * only in where the host lookup starts; the HostLocator one finds the host from the fragment's
 * application context, rejects a null injector and injects.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Injects a fragment with the members injector of its injector host, as {@link AndroidInjection}
 * does for activities, services, receivers, providers and views.
 */
public final class FragmentInjector2 {

    /**
     * Injects with the application's component.
     */
    public static void inject(Fragment fragment) {
        inject(fragment, ApplicationComponentHolder.Companion.getInstance());
    }

    /**
     * The factory hands out the component holder for the fragment's application context, the same
     * one each time where the holder is a singleton.
     */
    public static void inject(Fragment fragment, ComponentHolderFactory factory) {
        Preconditions3.checkNotNull(fragment, "fragment");
        // requireContext throws IllegalStateException for a detached fragment, so this must run
        // while the fragment is attached.
        inject(fragment, factory.getHolder(fragment.requireContext().getApplicationContext()));
    }

    public static void inject(Fragment fragment, HostLocator locator) {
        Preconditions3.checkNotNull(fragment, "fragment");
        // The host is looked up from the application context of the fragment's activity.
        InjectorHost host = InjectionBase.findHost(locator, fragment.requireContext().getApplicationContext());
        MembersInjector2<Object> injector = host.injector();
        // A null injector stops here, with the host's class filling the %s of the message.
        Preconditions3.checkNotNull(injector, "%s.supportFragmentInjector() returned null", host.getClass());
        injector.inject(fragment);
    }
}
