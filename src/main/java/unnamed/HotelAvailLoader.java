/*
 * Loader that runs a hotel availability search in the background from the parameters in its
 * arguments Bundle. It reloads when the registry listener or the content observer reports a
 * change. When a delivered result is partial, it reloads at once with hasNewResults set.
 * initOrRestart uses argumentsChanged to decide whether a new Bundle needs a fresh loader,
 * updateArguments swaps the Bundle in place, and search failures become a model carrying only an
 * error code.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.loader.app.LoaderManager;

import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.searchresult.HotelAvailModel;
import com.garnolor.android.searchresult.HotelSearchManager;

import java.util.Arrays;
import java.util.Calendar;

public class HotelAvailLoader extends ContextLoader<HotelAvailModel> implements BooleanListener {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ContentObserver contentObserver = new HotelAvailObserver(this, mainHandler);
    public Bundle arguments;
    public HotelSearchManager searchManager;
    public LifecycleCallback registry;
    /**
     * True while the last delivered result was partial; it is passed to the next search and makes
     * argumentsChanged report a change.
     */
    public boolean hasNewResults;
    /**
     * Keeps registerObservers from adding the registry listener and content observer twice before
     * unregisterObservers runs.
     */
    private boolean observersRegistered;

    public HotelAvailLoader(Context context, Bundle arguments, LifecycleCallback registry, HotelSearchManager searchManager) {
        super(context);

        this.arguments = arguments;
        this.registry = registry;
        this.searchManager = searchManager;
    }

    public static HotelAvailLoader create(Context context, Bundle args, LifecycleCallback registry, HotelSearchManager searchManager) {
        HotelAvailLoader loader = new HotelAvailLoader(context, args, registry, searchManager);
        // Marks content as changed before the loader starts, so the first onStartLoading finds
        // takeContentChanged true and forces a load.
        loader.onContentChanged();
        return loader;
    }

    public final void registerObservers() {
        if (observersRegistered) {
            return;
        }
        observersRegistered = true;
        registry.addListener(this);
        // notifyForDescendants is false, so only changes reported for that exact URI trigger the
        // observer.
        getContext().getContentResolver().registerContentObserver(MyHrsContentProvider.d, false, contentObserver);
    }

    public final void unregisterObservers() {
        observersRegistered = false;
        registry.removeListener(this);
        getContext().getContentResolver().unregisterContentObserver(contentObserver);
    }

    @Override
    public void onReset() {
        unregisterObservers();
        super.onReset();
    }

    @Override
    public void onStartLoading() {
        registerObservers();
        // Loads only when content changed since the last take, as after create, an observer
        // callback or a partial result delivered while stopped.
        if (takeContentChanged()) {
            forceLoad();
        }
    }

    @Override
    public void onStopLoading() {
        // Stopping only cancels the running load; the observers stay registered, so changes during
        // the stop set the content-changed flag and the next start reloads.
        cancelLoad();
    }

    @Override
    public HotelAvailModel loadInBackground() {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(arguments.getLong("from_timestamp"));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(arguments.getLong("to_timestamp"));

        // Absent keys give the search these defaults: 0 rooms, location and POI id -1, NaN
        // coordinates, sorting 0, a price range of 0 to Double.MAX_VALUE, rating 0, stars -1,
        // distance -1, false for every flag and null for strings and arrays.
        int singleRooms = arguments.getInt("single_rooms", 0);
        int doubleRooms = arguments.getInt("double_rooms", 0);

        try {
            HotelAvailModel hotelAvailModel = searchManager.searchHotels(getContext(), start, end, singleRooms, doubleRooms, arguments.getString("arg_children_json"),
                    arguments.getString("location_iso3language"), arguments.getString("location_variantiso3country"),
                    arguments.getString("location_name"), arguments.getInt("location_id", -1),
                    arguments.getInt("location_poi_id", -1), arguments.getFloat("location_latitude", Float.NaN),
                    arguments.getFloat("location_longitude", Float.NaN), arguments.getString("target_location"),
                    arguments.getInt("sorting_ordinal"), arguments.getString("hotel_chain"), arguments.getDouble("max_price", Double.MAX_VALUE),
                    arguments.getDouble("min_price", 0), arguments.getDouble("min_avg_rating", 0),
                    arguments.getInt("min_category_stars", -1), arguments.getDouble("max_dist_km", -1),
                    arguments.getBoolean("only_flex", false), arguments.getBoolean("only_top_quality", false),
                    arguments.getBoolean("include_breakfast_price", false), arguments.getBoolean("only_credit_card_booking", false),
                    arguments.getStringArray("hotel_types"), arguments.getStringArray("hotel_amenities"),
                    arguments.getStringArray("room_amenities"), hasNewResults,
                    arguments.getBoolean("arg_sorting_changed", false), arguments.getBoolean("arg_private_search", false));

            return hotelAvailModel;
        } catch (HotelSearchManager.HotelSearchManagerException e) {

            DebugLog.logWarnThrowable("AvailableHotelsLoader", e);
            // Error codes 1 to 6 pass through and any other, such as 0 or 7, becomes -1; the
            // caller still receives a non-null model holding that code.
            int errorCode = normalizeOrdinal(e.getErrorCode());

            HotelAvailModel errorModel = new HotelAvailModel();
            errorModel.setErrorCode(errorCode);

            return errorModel;
        }
    }

    @Override
    public void onChanged(boolean selfChange) {
        // A registry change marks content changed, which reloads at once if the loader is started
        // and otherwise on the next start.
        onContentChanged();
    }

    public static void initOrRestart(LoaderManager loaderManager, int id, Bundle args, boolean reset, LoaderManager.LoaderCallbacks<HotelAvailModel> callbacks) {
        HotelAvailLoader loader = (HotelAvailLoader) loaderManager.<HotelAvailModel>getLoader(id);
        // Restarts when the existing loader's arguments differ, when it still has partial results
        // pending, or when reset is asked; otherwise initLoader reuses the current loader or
        // creates one with args.
        if ((loader != null && loader.argumentsChanged(args)) || reset) {
            loaderManager.restartLoader(id, args, callbacks);
        } else {
            loaderManager.initLoader(id, args, callbacks);
        }
    }

    public static void updateArguments(LoaderManager loaderManager, int id, Bundle newArguments) {
        HotelAvailLoader loader = (HotelAvailLoader) loaderManager.<HotelAvailModel>getLoader(id);
        // The new Bundle is used by the next loadInBackground without a restart, and later
        // argumentsChanged calls compare against it.
        if (loader != null) loader.arguments = newArguments;
    }

    @Override
    public void deliverResult(HotelAvailModel data) {
        super.deliverResult(data);
        // The partial result is delivered first; then the flag is set and a reload is queued, so
        // the next search runs with hasNewResults true. A complete or null result clears the flag.
        if (data != null && data.isPartial()) {
            hasNewResults = true;
            onContentChanged();
        } else {
            hasNewResults = false;
        }
    }

    public boolean argumentsChanged(Bundle bundle) {
        if (arguments != null) {
            // A change is any current key missing from the bundle, a value null on one side only,
            // or unequal values, with arrays compared by deepEquals. Keys with a non-null value
            // only in the bundle also count, since their current value reads null. With no current
            // arguments or no difference, the result is hasNewResults.
            if (bundle.keySet().containsAll(arguments.keySet())) {
                for (String key : bundle.keySet()) {
                    Object oldObject = bundle.get(key);
                    Object newObject = arguments.get(key);
                    if (oldObject != null || newObject != null) {
                        if (oldObject == null) {
                            return true;
                        } else if (newObject == null) {
                            return true;
                        } else {
                            if (oldObject.getClass().isArray()) {
                                if (!Arrays.deepEquals((Object[]) oldObject, (Object[]) newObject)) {
                                    return true;
                                }
                            } else {
                                if (!oldObject.equals(newObject)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            } else {
                return true;
            }
        }
        return hasNewResults;
    }

    public final int normalizeOrdinal(int ordinal) {
        switch (ordinal) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            default:
                return -1;
        }
    }
}
