/*
 * Sends tracking calls to a list of registered TrackingListener services through one process-wide
 * instance, which init creates and getInstance returns. Every tracking and lifecycle method first
 * asks isTrackingEnabled, then loops over the services. Track methods skip services whose
 * shouldTrack is false; lifecycle methods don't check it. Each service's exception is caught, so
 * one failing service doesn't stop the others. Page views pass through paramProcessor and a
 * per-service cache that drops repeats, and Bundle events get a login flag that is sent only once.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.annotation.Nullable;

public class TrackingManager {

    /**
     * Set by the first init call; getInstance throws until then.
     */
    public static volatile TrackingManager instance = null;
    public static final String TAG = "Yub";

    /**
     * List of Tracking Listeners available
     */
    public List<TrackingListener> services = new Vector<TrackingListener>();

    /**
     * Indicates whether tracking is enabled.
     */
    public boolean trackingEnabled = !AppFlags.DEBUG;


    /**
     * Its isNotPaused result gates all tracking in isTrackingEnabled.
     */
    public ObservableState config;
    public final AnalyticsReporter errorReporter;
    /**
     * Turns the optional page-view bundle into the custom dimension parameters that are sent to
     * the services.
     */
    public final ParamProcessor paramProcessor;

    /**
     * Keyed by service name and holding the last page-view key sent to that service, so services
     * sharing a name share one entry.
     */
    public Map<String, TrackingKey> pageViewCache = new HashMap<>();

    public TrackingManager(ObservableState config, ParamProcessor paramProcessor,
                              AnalyticsReporter errorReporter) {
        this.config = config;
        this.paramProcessor = paramProcessor;
        this.errorReporter = errorReporter;
    }

    /**
     * Throws IllegalStateException until init has been called.
     */
    public static TrackingManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Instance was not initialized. Call TrackingManager.init first");
        }

        return instance;
    }

    /**
     * Only the first call creates the instance. Later calls ignore their arguments and return the
     * existing one.
     */
    public static TrackingManager init(ObservableState config, ParamProcessor paramProcessor,
                                       AnalyticsReporter errorReporter) {
        if (instance == null) {
            instance = new TrackingManager(config, paramProcessor, errorReporter);
        }

        return instance;
    }

    /**
     * Null services and services already in the list (by equals) are ignored, so a service added
     * twice is still called once per event. A failing add is reported to errorReporter and also
     * logged.
     */
    public void addService(TrackingListener service) {
        if (service != null && !services.contains(service)) {
            try {
                services.add(service);
            } catch (Exception e) {
                RequestLogBuilder builder = new RequestLogBuilder();
                builder.appendField("Service", service.getName());
                builder.appendException(e);
                String message = builder.build();
                errorReporter.sendWarningWithoutDetail("Failed to initialize tracking Service", message, Subsystem.Tracking);
                Logger2.logErrorWithThrowable(TAG, "Failed to initialize tracking Service " + service, e);
            }
        }
    }

    /**
     * Returns false under the monkey test tool in debug builds. Otherwise the config must not be
     * paused, and either the local flag or the environment store's flag must be true. The local
     * flag starts as the opposite of AppFlags.DEBUG and changes through setEnabled. For example, a
     * debug build with setEnabled(false) still tracks if the environment store enables tracking.
     */
    public boolean isTrackingEnabled() {

        if (AppFlags.DEBUG && ActivityManager.isUserAMonkey())
            return false;

        return config.isNotPaused() && (trackingEnabled || EnvironmentStore.getInstance().isTrackingEnabled());
    }

    /**
     * ORs isEnabled(context) over all services, so with no services the result is false. A service
     * that throws counts as false and is both reported as a warning and logged. Every service is
     * still asked after one returns true.
     */
    public boolean isRunningInDedicatedProcess(Context context) {
        boolean isRunningInDedicatedProcess = false;

        for (TrackingListener service : services) {
            try {
                isRunningInDedicatedProcess |= service.isEnabled(context);
            } catch (Exception e) {
                RequestLogBuilder builder = new RequestLogBuilder();
                builder.appendField("Service", service.getName());
                builder.appendException(e);
                String message = builder.build();
                errorReporter.sendWarningWithoutDetail("Failed to call isRunningInDedicatedProcess for trackingService", message, Subsystem.Tracking);
                Logger2.logError(TAG, "Failed to call isRunningInDedicatedProcess for trackingService " + service);
            }
        }

        return isRunningInDedicatedProcess;
    }


    /**
     * Tracks the page view.
     *
     * @param eventPageView The {@link TrackingConstants.PageViewEvent}
     */
    public void trackPageView(TrackingConstants.PageViewEvent eventPageView) {
        trackPageView(eventPageView, null);
    }

    /**
     * Tracks the page view using the specified bundle parameters. A page view equal to the last one sent to a service is not sent again.
     *
     * @param eventPageView The {@link TrackingConstants.PageViewEvent}
     * @param bundle  {@link Bundle} with the event parameters
     */
    public void trackPageView(TrackingConstants.PageViewEvent eventPageView, @Nullable Bundle bundle) {
        if (isTrackingEnabled()) {
            Bundle customDimensionParams = paramProcessor.process(bundle);
            // The account type and customer key are part of the key, so the same page view is
            // sent again after they changed.
            TrackingKey key = new TrackingKey(eventPageView, customDimensionParams, TrackingParams.snapshot());
            Logger2.logDebug(TAG, "Sending page view event " + eventPageView.getEventName() + " with parameter " + customDimensionParams);

            // Each service that allows tracking is checked against its own cache entry, so one
            // service may get a page view that another skips as a duplicate.
            for (TrackingListener service : services) {
                if (service.shouldTrack()) {
                    try {
                        // The new key is compared with equals against the last key stored under
                        // this service name. The cache is updated before the call, so a service
                        // that throws is still treated as having received this page view, and it
                        // won't get it again until the key changes.
                        if (!key.equals(pageViewCache.get(service.getName()))) {
                            pageViewCache.put(service.getName(), key);
                            service.trackPageView(eventPageView, customDimensionParams);
                        } else {
                            Logger2.logDebug(TAG, service.getName() + ": Duplicate page view event - no new tracking call made in TrackingManager.");
                        }
                    } catch (Exception e) {
                        Logger2.logError(TAG, "Failed to track service " + service);
                    }
                } else {
                    Logger2.logDebug(TAG, "Tracking is disabled for " + service.getClass().getSimpleName() + " service, so page view event " + eventPageView.getEventName() + " with parameter " + paramProcessor + " was not sent");
                }
            }
        } else {
            Logger2.logDebug(TAG, "Tracking is disabled, so page view event " + eventPageView.getEventName() + " with parameter " + paramProcessor + " was not sent");
        }
    }

    /**
     * Tracks Screen events using the specified bundle parameters.
     *
     * @param screenName  The screen event name used
     * @param activity    the current activity, may be null
     * @param screenTitle the screen title, may be null
     * @param bundle      {@link Bundle} with the event parameters
     */
    public void trackScreen(String screenName, @Nullable Activity activity, String screenTitle, Bundle bundle) {
        // Sends the screen as an action to each service whose shouldTrack is true. The bundle is
        // passed unchanged, with no page-view caching and no login flag.
        if (isTrackingEnabled()) {
            Logger2.logDebug(TAG, "Screen tracking " + screenName);

            for (TrackingListener service : services) {
                if (service.shouldTrack()) {
                    try {
                        service.trackAction(screenName, activity, screenTitle, bundle);
                    } catch (Exception e) {
                        Logger2.logError(TAG, "Failed to track service " + service);
                    }
                } else {
                    Logger2.logDebug(TAG, "Tracking is disabled for " + service.getClass().getSimpleName() + " service, so screen tracking " + screenName + "was not sent");
                }
            }
        } else {
            Logger2.logDebug(TAG, "Tracking is disabled, so screen tracking " + screenName + "was not sent");
        }
    }

    /**
     * Tracks a screen view without title and parameters.
     *
     * @param screenName The name of the screen used to identify the view
     * @param activity   the current activity, may be null
     */
    public void trackScreen(String screenName, @Nullable Activity activity) {
        // Passes a new empty Bundle rather than null, so services get a bundle from this overload.
        trackScreen(screenName, activity, null, new Bundle());
    }

    /**
     * Same as the four-argument form with a null title; the bundle is passed exactly as the caller
     * gives it.
     */
    public void trackScreen(String screenName, @Nullable Activity activity, Bundle bundle) {
        trackScreen(screenName, activity, null, bundle);
    }

    /**
     * Delegates to the two-argument trackScreen, so it also sends an empty bundle.
     */
    public void trackScreenView(String screenName, @Nullable Activity activity) {
        trackScreen(screenName, activity);
    }

    /**
     * Tracks the app-user  event using the specified bundle parameters.
     *
     * @param event  the event to track
     * @param bundle {@link Bundle} with the event parameters {@link TrackingConstants}
     */
    public void trackEvent(TrackingConstants.Event event, Bundle bundle) {
        if (isTrackingEnabled()) {
            // The login flag is added once before the loop, so every service gets the same bundle.
            // The flag is used up even if no service tracks.
            Bundle customDimensionParams = addLoginFlag(bundle);
            Logger2.logDebug(TAG, "Sending tracking event " + event.getEventName() + " with parameter " + customDimensionParams);
            for (TrackingListener service : services) {
                if (service.shouldTrack()) {
                    try {
                        service.trackEventBundle(event, customDimensionParams);
                    } catch (Exception e) {
                        // Only this loop logs the throwable itself; the other loops log just a
                        // message with the service.
                        Logger2.logErrorWithThrowable(TAG, "Failed to track service " + service, e);
                    }
                } else {
                    Logger2.logDebug(TAG, "Tracking is disabled for " + service.getClass().getSimpleName() + " service, so event " + event.getEventName() + " with parameter " + bundle);
                }
            }
        } else {
            Logger2.logDebug(TAG, "Tracking is disabled, so event " + event.getEventName() + " with parameter " + bundle);
        }
    }

    /**
     * Tracks the app-user  event.
     *
     * @param event the event to track
     */
    public void trackEvent(TrackingConstants.Event event) {
        trackEvent(event, new Bundle());
    }

    /**
     * If BoolUtils.isTrue accepts the stored isMyHrsLoginDuringRegistration value, this writes
     * "true" under that key into the bundle, creating a bundle when it is null, and clears the
     * param so only this call carries it. A given bundle is changed in place. Otherwise the bundle
     * comes back as it was, and it may be null.
     */
    public Bundle addLoginFlag(Bundle bundle) {

        if (BoolUtils.isTrue(TrackingParams.getValue("isMyHrsLoginDuringRegistration"))) {

            if (bundle == null) {
                bundle = new Bundle();
            }

            // Stores the string "true", not a boolean value.
            bundle.putString("isMyHrsLoginDuringRegistration", String.valueOf(Boolean.TRUE.toString()));

            // The flag is only sent once
            TrackingParams.put("isMyHrsLoginDuringRegistration", null);
        }
        return bundle;
    }

    /**
     * Tracks the app-user particular event.
     * {@link TrackingConstants}
     *
     * @param event   the event to track
     * @param urlData {@link Intent} with the event parameters {@link TrackingConstants}
     */
    public void trackEvent(TrackingConstants.Event event, Intent urlData) {
        // Unlike the Bundle overload, this passes the Intent straight to the services and adds no
        // login flag.
        if (isTrackingEnabled()) {
            Logger2.logDebug(TAG, "Sending tracking event " + event.getEventName());
            for (TrackingListener service : services) {
                if (service.shouldTrack()) {
                    try {
                        service.trackEvent(event, urlData);
                    } catch (Exception e) {
                        Logger2.logError(TAG, "Failed to track service " + service);
                    }
                } else {
                    Logger2.logDebug(TAG, "Tracking is disabled for " + service.getClass().getSimpleName() + " service, so event " + event.getEventName() + " is not tracked");
                }
            }
        } else {
            Logger2.logDebug(TAG, "Tracking is disabled, so event " + event.getEventName() + " is not tracked");
        }
    }

    /**
     * Disables or enables the tracking.
     *
     * @param enabled If true tracking is enabled otherwise disabled.
     */
    public void setEnabled(boolean enabled) {
        // Changes only the local flag. Tracking can stay on through EnvironmentStore, and it stays
        // off while the config is paused.
        this.trackingEnabled = enabled;
    }

    /**
     * Lifecycle callbacks reach every service regardless of shouldTrack, but only while
     * isTrackingEnabled is true, so services miss these calls during paused or disabled periods.
     */
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (isTrackingEnabled()) {
            Logger2.logDebug(TAG, "Sending activity lifecycle event onActivityCreated");
            for (TrackingListener service : services) {
                try {
                    service.onCreate(activity, savedInstanceState);
                } catch (Exception e) {
                    Logger2.logError(TAG, "Failed to track service " + service);
                }
            }
        } else {
            Logger2.logDebug(TAG, "Tracking is disabled, so activity lifecycle event onActivityCreated is not tracked");
        }
    }

    public void onActivityStarted(Activity activity) {
        if (isTrackingEnabled()) {
            Logger2.logDebug(TAG, "Sending activity lifecycle event onActivityStarted");
            for (TrackingListener service : services) {
                try {
                    service.onStart(activity);
                } catch (Exception e) {
                    Logger2.logError(TAG, "Failed to track service " + service);
                }
            }
        } else {
            Logger2.logDebug(TAG, "Tracking is disabled, so activity lifecycle event onActivityStarted is not tracked");
        }
    }

    public void onActivityResumed(Activity activity) {
        if (isTrackingEnabled()) {
            Logger2.logDebug(TAG, "Sending activity lifecycle event onActivityResumed");
            for (TrackingListener service : services) {
                try {
                    service.onResume(activity);
                } catch (Exception e) {
                    Logger2.logError(TAG, "Failed to track service " + service);
                }
            }
        } else {
            Logger2.logDebug(TAG, "Tracking is disabled, so activity lifecycle event onActivityResumed is not tracked");
        }
    }

    /**
     * Pauses are dropped too while tracking is disabled. If tracking turns off between a resume
     * and a pause, services see onResume with no matching onPause.
     */
    public void onActivityPaused(Activity activity) {
        if (isTrackingEnabled()) {
            Logger2.logDebug(TAG, "Sending activity lifecycle event onActivityPaused");
            for (TrackingListener service : services) {
                try {
                    service.onPause(activity);
                } catch (Exception e) {
                    Logger2.logError(TAG, "Failed to track service " + service);
                }
            }
        } else {
            Logger2.logDebug(TAG, "Tracking is disabled, so activity lifecycle event onActivityPaused is not tracked");
        }
    }

    public void onActivityStopped(Activity activity) {
        if (isTrackingEnabled()) {
            Logger2.logDebug(TAG, "Sending activity lifecycle event onActivityStopped");
            for (TrackingListener service : services) {
                try {
                    service.onStop(activity);
                } catch (Exception e) {
                    Logger2.logError(TAG, "Failed to track service " + service);
                }
            }
        } else {
            Logger2.logDebug(TAG, "Tracking is disabled, so activity lifecycle event onActivityStopped is not tracked");
        }
    }

    public void onActivityDestroyed(Activity activity) {
        if (isTrackingEnabled()) {
            Logger2.logDebug(TAG, "Sending activity lifecycle event onActivityDestroyed");
            for (TrackingListener service : services) {
                try {
                    service.onDestroy(activity);
                } catch (Exception e) {
                    Logger2.logError(TAG, "Failed to track service " + service);
                }
            }
        } else {
            Logger2.logDebug(TAG, "Tracking is disabled, so activity lifecycle event onActivityDestroyed is not tracked");
        }
    }
}
