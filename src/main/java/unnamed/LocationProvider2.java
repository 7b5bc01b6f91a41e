/*
 * Obtains one device location for a LocationNotifier and reports either that location or a numeric
 * status. start checks availability, requests a single fine-accuracy update through a
 * LocationUpdateListener and arms a two-minute timeout on the main thread. stop instead reads the
 * last known fix from the passive, GPS and network providers in turn. clearListener cancels both
 * the pending request and the timeout. The public static accessors let code outside the instance
 * reach the handler, the timeout runnable and location delivery.
 */
package unnamed;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * A Location provider backed by Android's [android.location.LocationManager].
 *
 */
public class LocationProvider2 extends LocationNotifier {

    public final Context context2;
    public final LocationManager locationManager;

    public LocationProvider permissionChecker;
    public PermissionChecker2 availabilityChecker;

    public final Handler handler;
    public Runnable timeoutRunnable;
    public LocationListener locationListener;
    /**
     * 2 * 60 * 1000 = 120000 ms, so the timeout fires two minutes after start posts it.
     */
    private static final long TIMEOUT_PERIOD = 2 * 60 * 1000;

    public LocationProvider2(Context context, LocationProvider permissionChecker, PermissionChecker2 availabilityChecker) {
        super(context);
        this.context2 = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.handler = new Handler(Looper.getMainLooper());
        this.permissionChecker = permissionChecker;
        this.availabilityChecker = availabilityChecker;
    }

    public static Runnable getTimeoutRunnable(LocationProvider2 provider) {
        return provider.timeoutRunnable;
    }

    public static Handler getHandler(LocationProvider2 provider) {
        return provider.handler;
    }

    public static void deliverLocation(LocationProvider2 provider, Sample loc) {
        provider.notifyLocation(loc);
    }

    @Override
    public void start() {
        // Status 1: location permission missing
        if (!permissionChecker.isLocationAvailable(context2)) {
            notifyStatus(1);
            return;
        }
        // Status 2: no update arrived before the timeout
        timeoutRunnable = () -> {
            notifyStatus(2);
            clearListener();
        };
        // The timeout runnable is built before the request so clearListener can cancel it; when it
        // runs, it reports status 2 and clears the listener, which also removes the pending update
        // request.
        try {
            Criteria criteria = new Criteria();
            // No cost is allowed and fine accuracy is requested; the null looper makes Android
            // deliver the update on the calling thread's looper.
            criteria.setCostAllowed(false);
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            locationListener = new LocationUpdateListener(this);
            locationManager.requestSingleUpdate(criteria, locationListener, null);
        } catch (SecurityException e) {
            // Returning here skips posting the timeout, so only status 1 is reported.
            notifyStatus(1);
            return;
        }

        // clearListener removes this callback, so it fires only if nothing clears the listener
        // within two minutes.
        handler.postDelayed(timeoutRunnable, TIMEOUT_PERIOD);
    }

    @Override
    public void stop() {
        if (!permissionChecker.isLocationAvailable(context2)) {
            notifyStatus(1);
            return;
        }
        LocationManager locationManager = (LocationManager) context2.getSystemService(Context.LOCATION_SERVICE);
        Location lastKnownLocation = null;
        try {
            // Providers are tried passive, then GPS, then network, stopping at the first non-null
            // fix; a SecurityException keeps whatever was found so far, which may be null.
            lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (lastKnownLocation == null) lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (lastKnownLocation == null) lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException ignored) {
        }

        // Latitude and longitude are narrowed from double to float, which keeps about seven
        // significant digits.
        Sample loc = lastKnownLocation == null ? null : new Sample((float) lastKnownLocation.getLatitude(), (float) lastKnownLocation.getLongitude(), lastKnownLocation.getTime());

        // Status 3: no last known location
        if (loc == null) {
            notifyStatus(3);
        } else if (isStale(loc)) {
            notifyOldLocation(loc);
        } else {
            notifyLocation(loc);
        }
    }

    @Override
    public void clearListener() {
        super.clearListener();
        // Updates are removed only when a listener was created and the availability checker
        // reports that permission is granted.
        if (locationListener != null && availabilityChecker.isLocationPermissionGranted()) {
            locationManager.removeUpdates(locationListener);
        }
        if (handler != null) handler.removeCallbacks(timeoutRunnable);
    }

}
