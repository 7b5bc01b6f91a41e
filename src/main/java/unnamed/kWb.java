/*
 * Records the application and the secret from the latest start call, plus a list of the service
 * classes started so far. Crashes is started when its class first enters the list. A class already
 * listed is skipped, so repeated calls never start Crashes twice from here.
 */
package unnamed;

import android.app.Application;

import com.microsoft.appcenter.crashes.Crashes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plain stand-in for the App Center entry point that the app starts its crash reporting with: it
 * keeps the app secret and the services started, and sends nothing anywhere.
 */
public final class kWb {
    public static Application application;
    public static String appSecret;
    public static final List<Class<?>> startedServices = new ArrayList<>();

    private kWb() {
    }

    public static synchronized void b(Application app, String secret, Class<?>... services) {
        application = app;
        appSecret = secret;
        for (Class<?> service : services) {
            // The contains check keeps the list free of duplicates and stops a service from
            // starting again.
            if (!startedServices.contains(service)) {
                startedServices.add(service);
                if (service == Crashes.class) {
                    Crashes.start(app);
                }
            }
        }
    }

    public static synchronized List<Class<?>> getStartedServices() {
        // Returns a read-only copy, so later starts don't change a list already handed out.
        return Collections.unmodifiableList(new ArrayList<>(startedServices));
    }
}
