/*
 * Loads hotel details as Futures, either plain or with rooms and rates for a stay, given dates,
 * single and double room counts, child criteria and flags for media, extended search and view
 * tracking. What is kept can be read without loading through getStoredHotelDetails and dropped
 * through invalidateCache. reset and setDetailsModel only forward to invalidateCache and
 * setPreloadedHotel.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;

import java.util.Calendar;
import java.util.concurrent.Future;

/**
 * Loads a hotel's details, with or without the rooms and rates for a stay, keeping the last
 * result for the detail screens.
 */
public interface FavoriteSource {

    Future<HotelDetailsModel> getHotelDetails(Context context, String hotelKey, boolean loadPictures, boolean loadVideos);

    Future<HotelDetailsModel> getHotelDetailsForDates(Context context, String hotelKey, Calendar arrival, Calendar departure,
                                                      int singleRooms, int doubleRooms, String childCriteria, boolean loadPictures,
                                                      boolean loadVideos, boolean extendedSearch, boolean trackView);

    /**
     * The details kept for the hotel, without rooms, rates and dates; null when none are kept.
     */
    HotelDetailsModel getStoredHotelDetails(Context context, String hotelKey);

    void invalidateCache();

    /**
     * The details known before loading (from a list or a deal), shown until the load is done.
     */
    void setPreloadedHotel(HotelDetailsModel model);

    default void reset() {
        invalidateCache();
    }

    default void setDetailsModel(HotelDetailsModel model) {
        setPreloadedHotel(model);
    }
}
