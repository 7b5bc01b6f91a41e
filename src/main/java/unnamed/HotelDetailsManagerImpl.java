/*
 * Loads hotel details and availability off the calling thread and keeps one successful result and
 * one failed result in memory, each keyed by an int hash of the request. Both get methods submit
 * their work to a single-thread executor, so those tasks touch the cache fields one at a time.
 * getStoredHotelDetails and setPreloadedHotel run on the caller's thread instead. A fresh load
 * takes the preloaded model's reference id, runs applyAllDetails and becomes the cache.
 * invalidateCache, which also runs on every lifecycle open event, drops both entries.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.garnolor.android.common.hoteldetail.remote.HotelDetailsRemoteAccess;
import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.hoteldetail.amenity.HotelAmenity;
import com.garnolor.android.common.model.newhoteldetails.RoomsRatesModel;
import com.garnolor.android.common.model.ratings.HotelUserRating;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDetailAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelRatingsResponse;
import com.garnolor.android.hoteldetail.media.HotelMediaManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class HotelDetailsManagerImpl implements FavoriteSource
{
    public final HotelDetailsRemoteAccess remoteAccess;
    public final HotelMediaManager mediaManager;
    /**
     * Last successful model; it is returned again only while its result code is 0 and the request
     * hash matches cachedRequestHash.
     */
    public HotelDetailsModel cachedModel;
    /**
     * Last failed load, turned into a blank model that carries only a result code; it is replayed
     * for the request hash stored in failedRequestHash.
     */
    public HotelDetailsModel errorModel;
    /**
     * Set together with cachedModel after a successful load, and reset to 0 by invalidateCache.
     */
    public int cachedRequestHash;
    public int failedRequestHash;
    public final AmenityListSorter amenitySorter;
    /**
     * Set by setPreloadedHotel and cleared after the next network load that returns without an
     * exception; its reference id is copied onto that loaded model when it isn't empty.
     */
    public HotelDetailsModel preloadedModel;
    public ExecutorService executor;
    /**
     * Deal remembered from the last preloaded model and attached to a later model that has none of
     * its own.
     */
    public Deal deal;
    public final RegistryStore favoritesStore;
    public final TrackingHelper trackingHelper;
    public final AppSettings searchSettings;
    public CacheStore cacheStore;
    
    public HotelDetailsManagerImpl(final LifecycleCallback lifecycleCallback, final HotelDetailsRemoteAccess remoteAccess, final HotelMediaManager mediaManager, final RegistryStore favoritesStore, final AppSettings searchSettings, final TrackingHelper trackingHelper, final CacheStore cacheStore) {
        super();
        this.amenitySorter = new AmenityListSorter();
        // With a single thread, one submitted lookup finishes before the next one reads the cache.
        this.executor = Executors.newSingleThreadExecutor();
        this.remoteAccess = remoteAccess;
        this.mediaManager = mediaManager;
        this.favoritesStore = favoritesStore;
        this.trackingHelper = trackingHelper;
        this.cacheStore = cacheStore;
        this.searchSettings = searchSettings;
        // Each open event from the lifecycle callback clears both cached results and the request
        // and response caches.
        lifecycleCallback.onOpen(event -> this.invalidateCache());
    }
    
    public final void applyAllDetails(final HotelDetailsModel hotelDetailsModel) {
        // A null model is skipped. The amenity-based lists are derived first, then the favorite
        // flag and the deal are set.
        if (hotelDetailsModel != null) {
            this.applyAmenities(hotelDetailsModel);
            this.applyServices(hotelDetailsModel);
            this.applyRoomFacilities(hotelDetailsModel);
            this.applyFacilities(hotelDetailsModel);
            this.applyFavoriteFlag(hotelDetailsModel);
            this.applyDeal(hotelDetailsModel);
        }
    }
    
    public final void applyAmenities(final HotelDetailsModel hotelDetailsModel) {
        // The six categories are merged in a fixed order before sorting; an amenity listed in
        // several categories appears once for each of them.
        final List<HotelAmenity> list = new ArrayList<HotelAmenity>();
        list.addAll(hotelDetailsModel.getAmenities("hotel_data"));
        list.addAll(hotelDetailsModel.getAmenities("hotel_facilities"));
        list.addAll(hotelDetailsModel.getAmenities("hotel_room_facilities"));
        list.addAll(hotelDetailsModel.getAmenities("hotel_services"));
        list.addAll(hotelDetailsModel.getAmenities("hotel_location"));
        list.addAll(hotelDetailsModel.getAmenities("hotel_payment_methods"));
        hotelDetailsModel.setSortedAmenities(this.amenitySorter.sort(list));
    }
    
    public final void applyDeal(final HotelDetailsModel hotelDetailsModel) {
        // The remembered deal is attached only when there is one, the model has no deal yet, and
        // the hotel ids pass CommonUtils.bothEmptyOrEqual.
        if (this.deal != null && hotelDetailsModel.getDeal() == null && CommonUtils.bothEmptyOrEqual(hotelDetailsModel.getHotelId(), this.deal.getHotelId())) {
            hotelDetailsModel.setDeal(this.deal);
        }
    }
    
    public final void applyFacilities(final HotelDetailsModel hotelDetailsModel) {
        hotelDetailsModel.setFacilities(new ArrayList<HotelAmenity>(hotelDetailsModel.getAmenities("hotel_facilities")));
    }
    
    public final void applyFavoriteFlag(final HotelDetailsModel hotelDetailsModel) {
        final HashSet<String> names = this.favoritesStore.getNames();
        // The flag is reset before the scan, so a hotel removed from favorites loses the flag on a
        // cached model too.
        hotelDetailsModel.setFavorite(false);
        for (final String name : names) {
            if (name.equals(hotelDetailsModel.getHotelId())) {
                hotelDetailsModel.setFavorite(true);
                break;
            }
        }
    }
    
    public final void applyRoomFacilities(final HotelDetailsModel hotelDetailsModel) {
        hotelDetailsModel.setRoomFacilities(new ArrayList<HotelAmenity>(hotelDetailsModel.getAmenities("hotel_room_facilities")));
    }
    
    public final void applyServices(final HotelDetailsModel hotelDetailsModel) {
        hotelDetailsModel.setServices(new ArrayList<HotelAmenity>(hotelDetailsModel.getAmenities("hotel_services")));
    }
    
    public final void applyRatings(final String s, final HotelDetailsModel hotelDetailsModel, final Context context) {
        // Ratings are fetched only while the model has none and its status isn't 10. Status 10 is
        // set both for an empty result and for a failure, so neither is fetched again; a null
        // response leaves the status as it was, so the next call tries again.
        if (CommonUtils.isEmptyCollection(hotelDetailsModel.getUserRatings()) && hotelDetailsModel.getRatingsStatus() != 10) {
            try {
                final HRSHotelRatingsResponse response = this.remoteAccess.loadRatings(s, context);
                if (response != null) {
                    hotelDetailsModel.setUserRatings(HotelUserRating.Companion.fromResponse(response.getUserRatings()));
                    if (CommonUtils.isEmptyCollection(hotelDetailsModel.getUserRatings())) {
                        hotelDetailsModel.setRatingsStatus(10);
                    }
                }
            }
            catch (HotelDetailsRemoteAccess.HotelDetailsRemoteAccessException ex) {
                DebugLog.logWarnThrowable("HotelDetailsManagerImpl", ex);
                hotelDetailsModel.setRatingsStatus(10);
            }
        }
    }
    
    public final boolean hashMatches(final int n, final int n2) {
        return n2 == n;
    }
    
    public final int hashRequest(final String s) {
        // Plain String.hashCode, so two ids with equal hash codes, such as "Aa" and "BB" (both
        // 2112), count as the same request.
        return s.hashCode();
    }
    
    public final boolean isCachedRequest(final int n) {
        // Only a model with result code 0 counts as a cache hit.
        return this.cachedModel != null && this.cachedModel.getResultCode() == 0 && this.hashMatches(this.cachedRequestHash, n);
    }
    
    public final boolean isFailedCacheHit(final int n) {
        // Error models with result code 1 are never replayed. toErrorModel maps error type 1 to
        // code 1, so a request that failed that way goes back to the network next time.
        return this.errorModel != null && this.errorModel.getResultCode() != 1 && this.hashMatches(this.failedRequestHash, n);
    }
    
    public final void loadMedia(final boolean load, final HotelDetailsModel hotelDetailsModel) {
        // Videos are loaded only when asked for and while the status isn't 7. A failure sets 7, so
        // later calls for the same model skip the video load.
        if (load && hotelDetailsModel.getVideosStatus() != 7) {
            try {
                hotelDetailsModel.setVideos(this.mediaManager.loadVideos(hotelDetailsModel.getHotelId()));
            }
            catch (HotelMediaManager.HotelMediaManagerException ex) {
                DebugLog.logWarnThrowable("HotelDetailsManagerImpl", ex);
                hotelDetailsModel.setVideosStatus(7);
            }
        }
    }
    
    public final boolean matchesHotel(final HotelDetailsModel hotelDetailsModel, final String s) {
        // Besides a matching hotel id, only a successful model with result code 0 qualifies.
        return hotelDetailsModel != null && CommonUtils.bothEmptyOrEqual(hotelDetailsModel.getHotelId(), s) && hotelDetailsModel.getResultCode() == 0;
    }
    
    public final void preloadMedia(final boolean load, final HotelDetailsModel hotelDetailsModel) {
        // Pictures follow the same rule as videos, with status 6 marking a failure that is not
        // retried.
        if (load && hotelDetailsModel.getPicturesStatus() != 6) {
            try {
                this.mediaManager.applyPictures(hotelDetailsModel);
            }
            catch (HotelMediaManager.HotelMediaManagerException ex) {
                DebugLog.logWarnThrowable("HotelDetailsManagerImpl", ex);
                hotelDetailsModel.setPicturesStatus(6);
            }
        }
    }
    
    public final void rememberDeal(final HotelDetailsModel hotelDetailsModel) {
        // A null model keeps the old deal, while a model without a deal replaces it with null.
        if (hotelDetailsModel != null) {
            this.deal = hotelDetailsModel.getDeal();
        }
    }
    
    public static HotelDetailsModel toErrorModel(final HotelDetailsRemoteAccess.HotelDetailsRemoteAccessException ex) {
        // Error types 1 to 5 keep their number, 6 becomes 8, 7 becomes 9, and any other type
        // leaves -1. For example, type 7 produces a blank model with result code 9.
        int i = -1;
        switch (ex.getErrorType()) {
            case 1: {
                i = 1;
                break;
            }
            case 2: {
                i = 2;
                break;
            }
            case 3: {
                i = 3;
                break;
            }
            case 4: {
                i = 4;
                break;
            }
            case 5: {
                i = 5;
                break;
            }
            case 6: {
                i = 8;
                break;
            }
            case 7: {
                i = 9;
                break;
            }
        }
        final HotelDetailsModel hotelDetailsModel = new HotelDetailsModel();
        hotelDetailsModel.setResultCode(i);
        return hotelDetailsModel;
    }
    
    @Override
    public Future<HotelDetailsModel> getHotelDetails(final Context context, final String s, final boolean loadPictures, final boolean loadVideos) {
        // The hash is computed on the caller's thread, and the lambda only compares it.
        final int hashRequest = this.hashRequest(s);
        return this.executor.submit(() -> {
            // The success cache is checked before the error cache, so a request that has both a
            // cached model and a stored failure gets the model.
            if (this.isCachedRequest(hashRequest)) {
                this.applyFavoriteFlag(this.cachedModel);
                this.preloadMedia(loadPictures, this.cachedModel);
                this.loadMedia(loadVideos, this.cachedModel);
                this.applyRatings(s, this.cachedModel, context);
                // Only this plain-details path re-attaches the remembered deal on a cache hit; the
                // dated path does not.
                this.applyDeal(this.cachedModel);
                return this.cachedModel;
            }
            if (this.isFailedCacheHit(hashRequest)) {
                return this.errorModel;
            }
            HotelDetailsModel model;
            try {
                model = this.remoteAccess.loadHotelDetails(context, s);
                // The reference id from the preloaded model carries over to the fresh one, and the
                // preloaded model is then dropped even if it had no reference id.
                if (this.preloadedModel != null && !TextUtils.isEmpty(this.preloadedModel.getReferenceId())) {
                    model.setReferenceId(this.preloadedModel.getReferenceId());
                }
                this.preloadedModel = null;
            }
            catch (HotelDetailsRemoteAccess.HotelDetailsRemoteAccessException loadException) {
                // The failure is stored with this request's hash, so repeating the same request
                // returns the stored error model until the cache is invalidated or another request
                // fails.
                this.errorModel = toErrorModel(loadException);
                this.failedRequestHash = hashRequest;
                return this.errorModel;
            }
            this.applyAllDetails(model);
            this.cachedRequestHash = hashRequest;
            this.cachedModel = model;
            return model;
        });
    }
    
    @Override
    public Future<HotelDetailsModel> getHotelDetailsForDates(final Context context, final String s, final Calendar calendar, final Calendar calendar2, final int adults, final int rooms, final String childCriteria, final boolean loadPictures, final boolean loadVideos, final boolean extendedSearch, final boolean trackView) {
        // normalize changes the caller's Calendar objects in place, and the same objects are later
        // passed to loadHotelAvailability.
        CancellationDeadlineFormatter.normalize(calendar);
        final long timeInMillis = calendar.getTimeInMillis();
        CancellationDeadlineFormatter.normalize(calendar2);
        // The fingerprint covers hotel, dates, occupancy, child criteria, the extended-search flag
        // and the current currency, so a change of currency misses the cache.
        final int requestHash = SearchFingerprintCalculator.calculate(s, timeInMillis, calendar2.getTimeInMillis(), adults, rooms, childCriteria, extendedSearch, this.searchSettings.getCurrency());
        return this.executor.submit(() -> {
            if (this.isCachedRequest(requestHash)) {
                this.applyFavoriteFlag(this.cachedModel);
                this.preloadMedia(loadPictures, this.cachedModel);
                this.loadMedia(loadVideos, this.cachedModel);
                // Ratings use the cached model's own hotel id instead of the string that was
                // passed in.
                this.applyRatings(this.cachedModel.getHotelId(), this.cachedModel, context);
                return this.cachedModel;
            }
            if (this.isFailedCacheHit(requestHash)) {
                return this.errorModel;
            }
            HotelDetailsModel model;
            try {
                model = this.remoteAccess.loadHotelAvailability(context, s, calendar, calendar2, adults, rooms, ChildAccommodationUtils.parseCriteria(childCriteria));
                if (this.preloadedModel != null && !TextUtils.isEmpty(this.preloadedModel.getReferenceId())) {
                    model.setReferenceId(this.preloadedModel.getReferenceId());
                }
                this.preloadedModel = null;
            }
            catch (HotelDetailsRemoteAccess.HotelDetailsRemoteAccessException loadException) {
                this.errorModel = toErrorModel(loadException);
                this.failedRequestHash = requestHash;
                return this.errorModel;
            }
            this.applyAllDetails(model);
            // Tracking runs only for fresh loads with a non-null model; cache hits are not
            // tracked.
            if (model != null) {
                this.trackingHelper.trackHotelDetails(context, model, trackView);
            }
            this.cachedRequestHash = requestHash;
            this.cachedModel = model;
            return model;
        });
    }
    
    @Override
    public HotelDetailsModel getStoredHotelDetails(final Context context, final String s) {
        // The caller gets a copy of the cached success with source 2 and its rates and dates
        // cleared, so it describes the hotel without a stay and leaves the cache unchanged.
        if (this.matchesHotel(this.cachedModel, s)) {
            final HotelDetailsModel copy = this.cachedModel.copy();
            copy.setSource(2);
            copy.setRoomsRates((RoomsRatesModel)null);
            copy.setDepartureDate((Calendar)null);
            copy.setArrivalDate((Calendar)null);
            this.applyFavoriteFlag(copy);
            return copy;
        }
        // The preloaded model itself, not a copy, is returned, and its favorite flag is refreshed
        // in place. The method returns null when neither model matches.
        if (this.preloadedModel != null && this.matchesHotel(this.preloadedModel, s)) {
            this.applyFavoriteFlag(this.preloadedModel);
            return this.preloadedModel;
        }
        return null;
    }
    
    @Override
    public void invalidateCache() {
        this.cachedModel = null;
        // A hash of 0 with a null model can't produce a hit, because isCachedRequest and
        // isFailedCacheHit both check for the model first.
        this.cachedRequestHash = 0;
        this.failedRequestHash = 0;
        this.errorModel = null;
        this.cacheStore.clearRequestCache(HRSHotelDetailAvailRequest.class);
        this.cacheStore.clearResponseCache(HRSHotelDetailAvailResponse.class);
        DebugLog.logDebug("HotelDetailsManagerImpl", "Cache invalidated.");
    }
    
    @Override
    public void setPreloadedHotel(final HotelDetailsModel preloadedModel) {
        if (preloadedModel != null) {
            // Source 1 marks the model as preloaded, in contrast to the source 2 given to stored
            // copies.
            preloadedModel.setSource(1);
        }
        // The deal is taken before storing the model; passing null clears the preloaded model but
        // keeps the remembered deal.
        this.rememberDeal(preloadedModel);
        this.preloadedModel = preloadedModel;
    }
}
