/*
 * Static helpers that inject members into Android components. Each one null-checks its argument,
 * finds an InjectorHost through findHost using a context taken from the component, and takes the
 * host's injector. A null injector is rejected with a message naming the host class; otherwise the
 * component is injected. The five methods differ only in which context reaches findHost and in the
 * error text.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.view.View;

public final class AndroidInjection extends InjectionBase {

    public static void injectActivity(Activity activity, HostLocator locator) {
        Preconditions3.checkNotNull(activity, "activity");
        // The activity is null-checked first, so a null one fails with the name "activity" and not
        // with a NullPointerException from getApplicationContext.
        InjectorHost host = findHost(locator, activity.getApplicationContext());
        MembersInjector2<Object> injector = host.injector();
        // The host's class fills %s, so a host of class X gives "X.activityInjector() returned
        // null".
        Preconditions3.checkNotNull(injector, "%s.activityInjector() returned null", host.getClass());
        injector.inject(activity);
    }

    public static void injectService(Service service, HostLocator locator) {
        Preconditions3.checkNotNull(service, "service");
        InjectorHost host = findHost(locator, service.getApplicationContext());
        MembersInjector2<Object> injector = host.injector();
        Preconditions3.checkNotNull(injector, "%s.serviceInjector() returned null", host.getClass());
        injector.inject(service);
    }

    public static void injectBroadcastReceiver(BroadcastReceiver receiver, Context context, HostLocator locator) {
        Preconditions3.checkNotNull(receiver, "broadcastReceiver");
        Preconditions3.checkNotNull(context, "context");
        // A receiver has no context of its own, so one is passed in and null-checked before
        // getApplicationContext is called on it.
        InjectorHost host = findHost(locator, context.getApplicationContext());
        MembersInjector2<Object> injector = host.injector();
        Preconditions3.checkNotNull(injector, "%s.broadcastReceiverInjector() returned null", host.getClass());
        injector.inject(receiver);
    }

    public static void injectContentProvider(ContentProvider provider, Context context, HostLocator locator) {
        Preconditions3.checkNotNull(provider, "contentProvider");
        // Unlike the other methods, this context is passed as given, without
        // getApplicationContext, and is not null-checked here.
        InjectorHost host = findHost(locator, context);
        MembersInjector2<Object> injector = host.injector();
        Preconditions3.checkNotNull(injector, "%s.contentProviderInjector() returned null", host.getClass());
        injector.inject(provider);
    }

    public static void injectView(View view, HostLocator locator) {
        Preconditions3.checkNotNull(view, "view");
        // The view's own context is used directly, so it need not be the application context.
        InjectorHost host = findHost(locator, view.getContext());
        MembersInjector2<Object> injector = host.injector();
        Preconditions3.checkNotNull(injector, "%s.viewInjector() returned null", host.getClass());
        injector.inject(view);
    }
}
