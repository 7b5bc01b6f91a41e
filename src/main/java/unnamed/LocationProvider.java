/*
 * Chooses and starts a location source based on Google Play Services availability and the location
 * permission. The constructor fixes mode, and init starts the Play Services API only in mode 0,
 * after a permission check. getLocationApi returns a cached LocationProvider2, or a
 * FallbackLocationApi while fallbackMode is set. As a permission status listener, every change
 * re-runs init, and that is how fallbackMode is cleared once access is granted.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

import com.garnolor.android.common.location.googleplay.GooglePlayServiceGeofencingCallbacks;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;

public class LocationProvider implements PermissionChecker2.StatusListener {

    public static final String TAG = "Sob";

    public Context context;
    public PermissionChecker2 repository;

    // 0 = Google Play Services, 1 = platform location API
    public int mode;

    public LocationNotifier locationApi;

    public boolean fallbackMode;

    public GtmWarningReporter warningReporter;

    public LocationProvider(PermissionChecker2 permissionChecker,
                            Context platformContext,
                            GtmWarningReporter warningReporter) {
        fallbackMode = false;
        this.repository = permissionChecker;
        this.context = platformContext.getApplicationContext();
        this.warningReporter = warningReporter;

        if (CommonUtils.isPlayServicesAvailable(this.context)) {
            mode = 0;
        } else {
            mode = 1;
        }
    }

    /**
     * Tries to start the Play Services API twice, and after a second RuntimeException switches
     * mode to 1. A warning goes out whenever the first attempt failed, saying whether the retry
     * recovered.
     */
    public final void initPlayServices() {
        RuntimeException runtimeException = null;
        boolean success = true; //assume success

        try {
            getLocationApi(false).start();
        } catch (RuntimeException e) {
            runtimeException = e;
            DebugLog.logErrorWithThrowable(TAG, "Failed to init HRSLocationManager with Google Play Services!", e);
            try {
                getLocationApi(false).start();
            } catch (RuntimeException e1) {
                DebugLog.logErrorWithThrowable(TAG, "Failed to init HRSLocationManager with Google Play Services! Retry failed", e1);
                success = false;
                mode = 1;
            }
        }

        if (runtimeException != null) {
            warningReporter.sendWarningWithoutDetail("Failed HRSLocationManager init", "Failed to init HRSLocationManager with Google Play Services! Recovery was " + (success ? "" : "not ") + "successful.", Subsystem.App);
        }
    }

    public void init() {
        if (!repository.isLocationPermissionGranted()) {
            fallbackMode = true; //use fallback until init is called again when the operation is allowed
            return;
        }

        try {
            switch (mode) {
                case 1:
                    /*
                    intentionally no init
                     */
                    break;
                case 0:
                    initPlayServices();
                    break;
                default:
                    // Reached only when mode holds a value other than 0 or 1. This exception is
                    // not caught by the SecurityException handler.
                    throw new IllegalArgumentException("There is no valid Location API Mode set: " + mode);
            }

            // Cleared only after a start attempt returns without a SecurityException, so a denied
            // call keeps the fallback until the next init.
            this.fallbackMode = false;
        } catch (SecurityException e) {
            this.fallbackMode = true; //will retry next time init is called
        }
    }

    /**
     * Starts locating: the same as init, run again on every permission change.
     */
    public void start() {
        init();
    }

    public LocationNotifier getLocationApi(boolean newInstance) {
        if (fallbackMode) {
            // A fresh fallback is returned on each call and never cached, so locationApi keeps the
            // real instance for when the fallback ends.
            return new FallbackLocationApi();
        }

        // Built lazily and reused, and newInstance set to true forces a rebuild. Both modes pass
        // the context, this provider and the permission checker.
        if (locationApi == null || newInstance) {
            switch (mode) {
                case 1:
                    locationApi = new LocationProvider2(context, this, repository);
                    break;
                case 0:
                    locationApi = new LocationProvider2(context, this, repository);
                    break;
                default:
                    throw new IllegalArgumentException("There is no valid Location API Mode set: " + mode);
            }
        }
        return locationApi;
    }

    public GooglePlayServiceGeofencingCallbacks getGeofencingCallbacks() {
        // Callbacks exist only in mode 0. In mode 1 callers get null.
        if (mode == 0) {
            return new GooglePlayServiceGeofencingCallbacks(context);
        }

        return null;
    }

    @Override
    public void onStatusChanged(String statusPermission, int permissionStatus) {
        init();
    }

    public boolean isLocationAvailable(Context applicationContext) {
        if (!repository.isLocationPermissionGranted()) {
            return false;
        }

        LocationManager locationManager
                = (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE);

        // Needs the permission plus an enabled GPS or network provider. A null LocationManager
        // counts as unavailable.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public class FallbackLocationApi extends LocationNotifier {

        public FallbackLocationApi() {
            super(LocationProvider.this.context);
        }

        @Override
        public void start() {
            // Both start and stop only notify status 0, so callers see the same status either way.
            notifyStatus(0);
        }

        @Override
        public void stop() {
            notifyStatus(0);
        }

    }
}
