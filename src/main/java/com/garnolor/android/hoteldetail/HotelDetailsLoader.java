/*
 * Runs on the androidx loader framework: static helpers turn a LoaderArgumentsModel into a Bundle
 * and init or restart a loader with it, loadInBackground blocks on the details source's futures,
 * and deliverResult caches the model for later starts. The reopen listener is registered with the
 * lifecycle callback on start and removed on reset; its call marks the content changed, so the
 * current or next start reloads. The arguments bundle is fixed for the loader's life, so new
 * search values need a restart.
 */
package com.garnolor.android.hoteldetail;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;

import java.io.Serializable;
import java.util.Calendar;
import java.util.concurrent.ExecutionException;

import unnamed.AnalyticsReporter;
import unnamed.BooleanListener;
import unnamed.FavoriteSource;
import unnamed.LifecycleCallback;
import unnamed.PriceSource;

/**
 * Loads the details of the hotel that the arguments name, with the rooms and rates of the stay
 * when they ask for an availability search. A load that fails gives a model with the error's
 * result code. When the app comes back to the front the details are loaded again.
 */
public class HotelDetailsLoader extends AsyncTaskLoader<HotelDetailsModel> {

    /**
     * Bundle keys; ARG_LOADER_ARGUMENTS carries the whole serialized LoaderArgumentsModel, which
     * is what loadInBackground reads.
     */
    public static final String ARG_LOADER_ARGUMENTS = "arg_request_parameters";
    /**
     * toBundle never sets this key, so a bundle built there loads without the full-details refresh
     * unless the caller adds it.
     */
    public static final String ARG_FULL_DETAILS_REQUIRED = "hotelDetailsFullDetailsRequired";
    public static final String ARG_HOTEL_KEY = "hotel_key";

    public final Bundle arguments;
    public final LifecycleCallback lifecycleCallback;
    public final PriceSource mediaSource;
    public final FavoriteSource detailsSource;
    public final AnalyticsReporter warningReporter;
    /**
     * onContentChanged forces a load while the loader is started and otherwise flags the change
     * for takeContentChanged in onStartLoading.
     */
    public final BooleanListener reopenListener = isOn -> onContentChanged();
    /**
     * The last model loaded or delivered; it is kept while stopped and cleared on reset.
     */
    public HotelDetailsModel result;

    public HotelDetailsLoader(Context context, Bundle arguments, LifecycleCallback lifecycleCallback, PriceSource mediaSource,
                              FavoriteSource detailsSource, AnalyticsReporter warningReporter) {
        super(context);
        // A null bundle becomes an empty one, so loadInBackground finds no arguments and returns
        // null instead of failing.
        this.arguments = arguments != null ? arguments : new Bundle();
        this.lifecycleCallback = lifecycleCallback;
        this.mediaSource = mediaSource;
        this.detailsSource = detailsSource;
        this.warningReporter = warningReporter;
    }

    public static Loader<HotelDetailsModel> createLoader(Context context, Bundle arguments, LifecycleCallback lifecycleCallback,
                                                         PriceSource mediaSource, FavoriteSource detailsSource,
                                                         AnalyticsReporter warningReporter) {
        return new HotelDetailsLoader(context, arguments, lifecycleCallback, mediaSource, detailsSource, warningReporter);
    }

    /**
     * Starts the loader of that id, or hands over the result of the one already running.
     */
    public static void initLoader(LoaderManager loaderManager, int id, Bundle arguments,
                                  LoaderManager.LoaderCallbacks<HotelDetailsModel> callbacks) {
        // If a loader with this id already exists, the manager keeps it and these arguments go
        // unused.
        loaderManager.initLoader(id, arguments, callbacks);
    }

    /**
     * Starts the loader of that id again with these arguments.
     */
    public static void restartLoader(LoaderManager loaderManager, int id, Bundle arguments,
                                     LoaderManager.LoaderCallbacks<HotelDetailsModel> callbacks) {
        // Any loader with this id is replaced, so the new arguments take effect even when one
        // already exists.
        loaderManager.restartLoader(id, arguments, callbacks);
    }

    /**
     * Loads on the activity's loaders, keeping a load of these arguments that is already there.
     */
    public static void loadWithActivity(FragmentActivity activity, int id, LoaderArgumentsModel arguments,
                                        LoaderManager.LoaderCallbacks<HotelDetailsModel> callbacks) {
        // getSupportLoaderManager ties the loader to the activity's lifecycle.
        initLoader(activity.getSupportLoaderManager(), id, toBundle(arguments), callbacks);
    }

    /**
     * Loads anew with these arguments.
     */
    public static void loadWithManager(LoaderManager loaderManager, int id, LoaderArgumentsModel arguments,
                                       LoaderManager.LoaderCallbacks<HotelDetailsModel> callbacks) {
        restartLoader(loaderManager, id, toBundle(arguments), callbacks);
    }

    /**
     * Builds the bundle that the static helpers hand to the loader manager; the model is stored
     * whole, so all its fields reach loadInBackground unchanged.
     */
    public static Bundle toBundle(LoaderArgumentsModel arguments) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_LOADER_ARGUMENTS, arguments);
        // The pages read the search's parts under their own keys: the hotel's key (e.g. for the
        // names of their shared elements), the rooms and children, and where the user came from.
        bundle.putString(ARG_HOTEL_KEY, arguments.getHotelKey());
        bundle.putInt("single_rooms", arguments.getSingleRoomCount());
        bundle.putInt("double_rooms", arguments.getDoubleRoomCount());
        bundle.putString("children_json", arguments.getChildrenJson());
        bundle.putBoolean("arg_is_current_location", arguments.currentLocation);
        // The POI id and distance text are stored only for a positive POI id; otherwise both keys
        // are absent.
        if (arguments.targetLocationPoi > 0) {
            bundle.putInt("arg_target_location_poi_id", arguments.targetLocationPoi);
            bundle.putString("arg_distance_to_target_text", arguments.distanceToTarget);
        }
        return bundle;
    }

    @Override
    protected void onStartLoading() {
        // The listener is registered on every start, before any result is delivered.
        if (lifecycleCallback != null) {
            lifecycleCallback.onOpen(reopenListener);
        }
        // A cached result is delivered at once, so a returning screen shows the old details while
        // a reload may be running.
        if (result != null) {
            deliverResult(result);
        }
        // A load starts when a change was flagged while stopped or when nothing is cached yet;
        // otherwise the cached result stands.
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    public HotelDetailsModel loadInBackground() {
        final LoaderArgumentsModel args = (LoaderArgumentsModel) arguments.getSerializable(ARG_LOADER_ARGUMENTS);
        // Without an arguments model there is nothing to load, and the result is null.
        if (args == null) {
            return null;
        }
        // Defaults to false when the key is absent.
        final boolean fullDetails = arguments.getBoolean(ARG_FULL_DETAILS_REQUIRED, false);
        if (fullDetails && mediaSource != null) {
            // A full reload fetches the pictures again too.
            PriceSource.refresh(mediaSource);
        }
        try {
            // Dates are used only when both are positive; an availability search with arrival 0
            // falls back to the plain details below.
            if (args.isAvailabilitySearch() && args.getArrivalMillis() > 0 && args.getDepartureMillis() > 0) {
                final Calendar arrival = Calendar.getInstance();
                arrival.setTimeInMillis(args.getArrivalMillis());
                final Calendar departure = Calendar.getInstance();
                departure.setTimeInMillis(args.getDepartureMillis());
                // get() blocks this background thread until the source's future completes; an
                // interruption or a failed future lands in the catch.
                return detailsSource.getHotelDetailsForDates(getContext(), args.getHotelKey(), arrival, departure,
                        args.getSingleRoomCount(), args.getDoubleRoomCount(), args.getChildrenJson(), true, true,
                        fullDetails, true).get();
            }
            return detailsSource.getHotelDetails(getContext(), args.getHotelKey(), true, true).get();
        } catch (InterruptedException | ExecutionException e) {
            // Without a reporter the failure shows only in the returned model.
            if (warningReporter != null) {
                warningReporter.sendWarningWithoutDetail("Hotel details not loaded",
                        "Loading hotel " + args.getHotelKey() + " failed: " + e, Subsystem.Content);
            }
            // A failure still yields a model, keyed to the hotel and carrying result code -1, so
            // the screen receives a result rather than null.
            final HotelDetailsModel failed = new HotelDetailsModel();
            failed.setHotelKey(args.getHotelKey());
            failed.setResultCode(-1);
            return failed;
        }
    }

    @Override
    public void deliverResult(HotelDetailsModel data) {
        // The result is kept even while stopped and reaches the callbacks only when started;
        // onStartLoading delivers it later.
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStopLoading() {
        // Stopping cancels a running load, but the cached result stays.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        // Reset cancels the load, unregisters the listener so changes no longer reload, and drops
        // the cache, so the next start loads anew.
        onStopLoading();
        if (lifecycleCallback != null) {
            lifecycleCallback.onClose(reopenListener);
        }
        result = null;
    }

    /**
     * What the detail screens load: the hotel, and for an availability search the stay, the rooms
     * and the children; also where the user came from.
     */
    public static class LoaderArgumentsModel implements Serializable {

        /**
         * Held fixed so that a model serialized into a saved bundle can be read back.
         */
        public static final long serialVersionUID = -4102617539170838347L;

        public boolean availabilityCheckRequired;
        public String hotelKey;
        public long arrivalMillis;
        public long departureMillis;
        public int singleRoomCount;
        public int doubleRoomCount;
        public boolean currentLocation;
        public int targetLocationPoi;
        public String distanceToTarget;
        public boolean availabilitySearch;
        public String childrenJson;
        public boolean loginRequired;
        public boolean dealSearch;

        public LoaderArgumentsModel(boolean availabilityCheckRequired, String hotelKey, long arrivalMillis, long departureMillis,
                                    int singleRoomCount, int doubleRoomCount, boolean currentLocation, int targetLocationPoi,
                                    String distanceToTarget, boolean availabilitySearch, String childrenJson,
                                    boolean loginRequired, boolean dealSearch) {
            this.availabilityCheckRequired = availabilityCheckRequired;
            this.hotelKey = hotelKey;
            this.arrivalMillis = arrivalMillis;
            this.departureMillis = departureMillis;
            this.singleRoomCount = singleRoomCount;
            this.doubleRoomCount = doubleRoomCount;
            this.currentLocation = currentLocation;
            this.targetLocationPoi = targetLocationPoi;
            this.distanceToTarget = distanceToTarget;
            this.availabilitySearch = availabilitySearch;
            this.childrenJson = childrenJson;
            this.loginRequired = loginRequired;
            this.dealSearch = dealSearch;
        }

        /**
         * Copies every field one by one; the strings are shared, which is harmless because they
         * cannot change.
         */
        public LoaderArgumentsModel(LoaderArgumentsModel other) {
            this(other.availabilityCheckRequired, other.hotelKey, other.arrivalMillis, other.departureMillis,
                    other.singleRoomCount, other.doubleRoomCount, other.currentLocation, other.targetLocationPoi,
                    other.distanceToTarget, other.availabilitySearch, other.childrenJson, other.loginRequired,
                    other.dealSearch);
        }

        public String getHotelKey() {
            return hotelKey;
        }

        public String getHotelId() {
            return hotelKey;
        }

        public long getArrivalMillis() {
            return arrivalMillis;
        }

        public long getArrivalDate() {
            return arrivalMillis;
        }

        public void setArrivalMillis(long arrivalMillis) {
            this.arrivalMillis = arrivalMillis;
        }

        public long getDepartureMillis() {
            return departureMillis;
        }

        public long getDepartureDate() {
            return departureMillis;
        }

        public void setDepartureMillis(long departureMillis) {
            this.departureMillis = departureMillis;
        }

        public int getSingleRoomCount() {
            return singleRoomCount;
        }

        public int getSingleRooms() {
            return singleRoomCount;
        }

        public void setSingleRoomCount(int singleRoomCount) {
            this.singleRoomCount = singleRoomCount;
        }

        public int getDoubleRoomCount() {
            return doubleRoomCount;
        }

        public int getDoubleRooms() {
            return doubleRoomCount;
        }

        public void setDoubleRoomCount(int doubleRoomCount) {
            this.doubleRoomCount = doubleRoomCount;
        }

        /**
         * The children of the search, as JSON.
         */
        public String getChildrenJson() {
            return childrenJson;
        }

        /**
         * Returns childrenJson, the same field as getChildrenJson.
         */
        public String getUniqueId() {
            return childrenJson;
        }

        public void setChildrenJson(String childrenJson) {
            this.childrenJson = childrenJson;
        }

        public boolean isAvailabilitySearch() {
            return availabilitySearch;
        }

        public void setAvailabilitySearch(boolean availabilitySearch) {
            this.availabilitySearch = availabilitySearch;
        }

        public void setAvailabilityCheckRequired(boolean availabilityCheckRequired) {
            this.availabilityCheckRequired = availabilityCheckRequired;
        }

        public boolean isDealSearch() {
            return dealSearch;
        }

        /**
         * Returns dealSearch, the same field as isDealSearch.
         */
        public boolean getSearchFlags() {
            return dealSearch;
        }
    }
}
