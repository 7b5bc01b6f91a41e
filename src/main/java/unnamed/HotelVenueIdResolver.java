package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;

import com.google.gson.JsonSyntaxException;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.myhrs.HotelModel;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetailAvailHotelOffer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for enrich Hotel model with VenueId feature.
 */
public class HotelVenueIdResolver {

    public final SideMenuPartEleven preferences;
    public final VenueIdWriter writer;
    public final VenueIdCache cache;

    public HotelVenueIdResolver(SideMenuPartEleven preferences, VenueIdWriter writer, VenueIdCache cache) {
        this.preferences = preferences;
        this.writer = writer;
        this.cache = cache;
    }

    /**
     * Try to get venueId for hotel model and apply the result to model.
     *
     * @return true if hotel has venue Id, otherwise false
     */
    public boolean ensureVenueId(HotelDetailsModel hotelModel) {
        String venueId = hotelModel.getConichiVenueId();
        // Only a missing id is looked up; an existing id is never replaced. The lookup can return
        // null, and that null is stored too.
        if (CommonUtils.isEmptyText(venueId)) {
            venueId = lookupVenueId(hotelModel.getHotelKey());

            //venueId can be empty string too
            hotelModel.setConichiVenueId(venueId);
        }

        // True only for a non-empty id, so an empty or null result reports false.
        return !CommonUtils.isEmptyText(venueId);
    }

    /**
     * Build hotelsKey-venueId map using current whitelist and save result to cache. This method won't change any
     * local database
     *
     * @see #applyVenueIds()
     */
    public void persistVenueIds() {
        String a4sDeviceId = preferences.getDeviceId();
        // Without a device id nothing is fetched, and the cache keeps its earlier contents.
        if (!CommonUtils.isEmptyText(a4sDeviceId)) {
            Map<String, String> hotelVenueMap = RemoteDatabaseHelper.getSmartHotelWhitelist(a4sDeviceId);
            // An empty whitelist replaces the in-memory map but leaves the stored JSON unchanged.
            // See VenueIdCache.save.
            cache.save(a4sDeviceId, hotelVenueMap);
        }
    }

    /**
     * apply all cached venueIds to local database
     *
     * @see #persistVenueIds()
     */
    public void applyVenueIds() {
        String a4sDeviceId = preferences.getDeviceId();
        if (CommonUtils.isEmptyText(a4sDeviceId)) {
            return;
        }

        Map<String,String> savedMap = cache.getVenueIds(a4sDeviceId);

        // An empty map skips the content provider query altogether.
        if (!CommonUtils.isEmptyMap(savedMap)) {
            writer.writeVenueIds(savedMap);
        }
    }

    /**
     * Try to find venueId for hotel model and apply result to hotelModel.
     *
     * @return true if hotel has venueId, otherwise false
     */
    public boolean ensureVenueId(SearchResultHotelModel hotelModel) {
        String venueId = hotelModel.getConichiVenueId();
        if (CommonUtils.isEmptyText(venueId)) {
            venueId = lookupVenueId(hotelModel.getHotelKey());

            //venueId can be empty string too
            hotelModel.setConichiVenueId(venueId);
        }

        return !CommonUtils.isEmptyText(venueId);
    }

    /**
     * Try to find venueId for hotel model and apply result to hotelModel.
     *
     * @return true if hotel has venueId, otherwise false
     */
    public boolean ensureVenueId(HRSHotelDetailAvailHotelOffer detailAvailHotelOffer) {
        if (detailAvailHotelOffer == null) {
            return false;
        }

        HRSHotel hotelDetail = detailAvailHotelOffer.getHotelDetail();
        if (hotelDetail == null) {
            return false;
        }

        // Same rule as the other overloads, but the id is read from and written to the hotel
        // detail, not the offer.
        if (CommonUtils.isEmptyText(hotelDetail.getConichiVenueId())) {
            hotelDetail.setConichiVenueId(lookupVenueId(detailAvailHotelOffer.getHotelKey()));
        }

        return !CommonUtils.isEmptyText(hotelDetail.getConichiVenueId());
    }

    /**
     * Try to find venueId for hotel model and apply result to hotelModel.
     *
     * @return true if hotel has venueId, otherwise false
     */
    public boolean ensureVenueId(HotelModel hotelModel) {
        String venueId = hotelModel.getConichiVenueId();
        if (CommonUtils.isEmptyText(venueId)) {
            venueId = lookupVenueId(hotelModel.getHotelKey());

            //venueId can be empty string too
            hotelModel.setConichiVenueId(venueId);
        }

        return !CommonUtils.isEmptyText(venueId);
    }

    /**
     * Try to find venueId for hotelKey in cached value
     *
     * @return venueId associated with hotelKey or null if not found
     */
    public String lookupVenueId(String hotelKey) {
        // An empty key returns null without touching the cache or the preferences.
        if (CommonUtils.isEmptyText(hotelKey)) {
            return null;
        }

        String venueId = null;
        String a4sDeviceId = preferences.getDeviceId();
        if (!CommonUtils.isEmptyText(a4sDeviceId)) {
            Map<String, String> smartHotelWhitelist = cache.getVenueIds(a4sDeviceId);
            // getVenueIds never returns null here, because load replaces a null result with an
            // empty map.
            venueId = smartHotelWhitelist.get(hotelKey);
        }

        return venueId;
    }

    public String resolveVenueId(String hotelKey) {
        return lookupVenueId(hotelKey);
    }

    public void clearCache() {
        cache.clear();
    }

    /**
     * Helper class to persist venue ids information. This class uses a preferences store and json serialization
     */
    static class VenueIdCache {

        public final PreferencesHelper store;
        public JsonSerializer gson;
        public String cachedKey;
        public Map<String, String> venueIds;


        public VenueIdCache(PreferencesHelper store, JsonSerializer gson) {
            this.store = store;
            this.gson = gson;
        }

        /**
         * Save a copy of venueIds associated with key.
         */
        public void save(String key, Map<String, String> venueIds) {
            // An empty key is ignored entirely, and the previous cached key and map stay in place.
            if (CommonUtils.isEmptyText(key)) {
                return;
            }

            cachedKey = key;
            this.venueIds = venueIds;
            // A null or empty map updates only the in-memory copy. The stored JSON for key keeps
            // its earlier value.
            if (!CommonUtils.isEmptyMap(this.venueIds)) {
                store.putString(key, gson.toJson(this.venueIds));
            }
        }

        /**
         * Load json venue ids associated with key from local configuration
         *
         * @return map
         */
        public final Map<String, String> load(String key) {
            // A missing entry reads as "".
            String jsonValue = store.getString(key, "");
            Type typeToken = new StringMapLoader(this).getType();

            try {
                venueIds = gson.fromJson(jsonValue, typeToken);
            } catch (JsonSyntaxException e) {
            }

            // Callers never get null from here: a null parse result becomes an empty map.
            if (venueIds == null) {
                venueIds = new HashMap<>();
            }

            cachedKey = key;
            return venueIds;
        }

        /**
         * Returns venue ids associated with key.
         *
         * @return map
         */
        public Map<String, String> getVenueIds(String key) {
            //reload unless the map is cached for the same key
            if (venueIds == null || !key.equals(cachedKey)) {
                venueIds = load(key);
            }

            return venueIds;
        }

        /**
         * Clear all saved venue ids
         */
        public void clear() {
            // Only the entry under the last used key is removed. Entries stored under other keys
            // remain.
            store.remove(cachedKey);
            venueIds = null;
            cachedKey = null;
        }
    }

    /**
     * Helper class to insert venueId to content resolver.
     */
    static class VenueIdWriter {
        public final ContentResolver resolver;

        public VenueIdWriter(ContentResolver resolver) {
            this.resolver = resolver;
        }

        /**
         * Update existed reservations with prepared venueIds
         *
         * @param venueIds preprocessed venue ids to update
         */
        public void writeVenueIds(Map<String, String> venueIds) {
            // Updates are collected while the cursor is open and applied in one batch after it is
            // closed.
            ArrayList<ContentProviderOperation> updateOperations = new ArrayList<>();
            Cursor cursor = null;
            try {
                CursorQuery.Builder builder = CursorQuery.newBuilder();
                builder.select("process_key", "conichi_hotel", "hotel_key");
                // Only rows whose conichi_hotel is null or empty are selected, so reservations
                // that already have a venue id are never overwritten.
                cursor = builder.where("conichi_hotel").isNull().or().where("conichi_hotel").equalTo("").build()
                        .query(resolver, MyHrsContentProvider.CONTENT_URI);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String hotelKey = cursor.getString(cursor.getColumnIndexOrThrow("hotel_key"));
                        String venueId = venueIds.get(hotelKey);
                        // Hotels absent from the map, or mapped to an empty id, are left
                        // untouched.
                        if (!CommonUtils.isEmptyText(venueId)) {
                            String processKey = cursor.getString(cursor.getColumnIndexOrThrow("process_key"));

                            ContentValues values = new ContentValues();
                            values.put("conichi_hotel", venueId);

                            // Each update targets its row by process_key, one operation per
                            // matched reservation.
                            updateOperations.add(ContentProviderOperation.newUpdate(MyHrsContentProvider.CONTENT_URI)
                                    .withSelection("process_key=?", new String[]{processKey})
                                    .withValues(values)
                                    .build());

                            DebugLog.logDebug("Smarthotels whitelist", "Update conichiVenueId for already saved reservation, " +
                                    "process key = " + processKey);
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                // Runs even when getColumnIndexOrThrow throws for a missing column.
                CommonUtils.closeCursor(cursor);
            }

            // When nothing matched, applyBatch is not called at all.
            if (!updateOperations.isEmpty()) {
                try {
                    // Failures are only printed. The caller gets no indication that the update did
                    // not happen.
                    resolver.applyBatch(AppConfig.PROVIDER_AUTHORITY, updateOperations);
                } catch (RemoteException | OperationApplicationException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
