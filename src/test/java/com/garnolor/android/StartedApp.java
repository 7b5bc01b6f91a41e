/*
 * Sets up a fresh app for each test, in the same order AppStart uses. start() starts the local
 * servers, clears the app's static singletons, and builds the init provider for the current
 * Application. It then marks onboarding as finished. runStartedServices drains and runs every
 * recorded service start; unlike Bookings, it runs each service through its full start command.
 */
package com.garnolor.android;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServers;

import unnamed.ApplicationComponentHolder;
import unnamed.DependencyGraph;
import unnamed.SideMenuPartOne;
import unnamed.SyncRequestManager;
import unnamed.TrackingEvent;
import unnamed.TrackingManager;

/**
 * Starts the app for a test as the start does: the local replacements of the servers, then the
 * init provider, which builds the app's component for this test's Application.
 */
public final class StartedApp {

    private StartedApp() {
    }

    public static Application start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Runs before the provider, so the component built next reads settings that point at the
        // local servers.
        LocalServers.start(application);
        // Robolectric keeps statics between tests, but each test has a new Application
        ApplicationComponentHolder.Provider2.instance = null;
        DependencyGraph.Companion.instance = null;
        SyncRequestManager.instance = null;
        TrackingEvent.instance = null;
        TrackingManager.instance = null;
        // Building the provider runs its creation, which builds the app's component from the fresh
        // statics above.
        Robolectric.buildContentProvider(HRSAppInitContentProvider.class).create("com.garnolor.android.init");
        // as after a first start whose onboarding the user ended
        new SideMenuPartOne(application).finishOnboarding();
        return application;
    }

    /**
     * Runs the services that the app started since the last call, as Android would (Robolectric
     * starts none itself): the SOAP requests of the sync service, for example.
     */
    @SuppressWarnings("unchecked")
    public static void runStartedServices(Application application) throws Exception {
        Intent intent;
        // Every recorded start is run, whatever its class. A component class that cannot be loaded
        // throws ClassNotFoundException out of this method.
        while ((intent = org.robolectric.Shadows.shadowOf(application).getNextStartedService()) != null) {
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // Each start gets a new service instance, created and given onStartCommand with flags
            // 0 and start id 1.
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
    }
}
