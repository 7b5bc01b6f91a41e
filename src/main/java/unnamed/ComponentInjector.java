/*
 * Ties an injector type to the static injection entry points. Factory creates a ComponentInjector
 * for one instance. Services and receivers go to AndroidInjection with the given locator. inject,
 * for other objects, goes through Lookup: it finds the injector host from the application context
 * kept in AppContextHolder and passes the instance to that host's injector.
 */
package unnamed;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * Injector of one class, created by its Factory for an instance. The static entry points inject a
 * service, receiver or other object through the injector host that the locator finds.
 */
public interface ComponentInjector<T> extends MembersInjector2<T> {

    interface Factory<T> extends MembersInjector2.Callback2<T> {
        @Override
        ComponentInjector<T> createSubcomponent(T instance);
    }

    static void injectService(Service service, HostLocator locator) {
        AndroidInjection.injectService(service, locator);
    }

    static void injectBroadcastReceiver(BroadcastReceiver receiver, Context context, HostLocator locator) {
        AndroidInjection.injectBroadcastReceiver(receiver, context, locator);
    }

    /**
     * For objects without a context of their own (fragments, dialogs): the host is looked up from
     * the application context.
     */
    static void inject(Object instance, HostLocator locator) {
        Preconditions3.checkNotNull(instance, "instance");
        Lookup.inject(instance, locator);
    }

    final class Lookup extends InjectionBase {
        static void inject(Object instance, HostLocator locator) {
            // The host is found from AppContextHolder.appContext, not from the instance, which has
            // no context of its own here.
            InjectorHost host = findHost(locator, AppContextHolder.appContext);
            MembersInjector2<Object> injector = host.injector();
            Preconditions3.checkNotNull(injector, "%s.injector() returned null", host.getClass());
            injector.inject(instance);
        }
    }
}
