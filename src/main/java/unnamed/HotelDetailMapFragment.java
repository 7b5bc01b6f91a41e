/*
 * A hotels map set to a closer zoom and to a model passed in directly rather than looked up.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.common.searchresult.HotelMapModel;

/**
 * The map of one hotel's details: the hotels of the map model it was made with, the hotel's
 * position at the centre.
 */
public class HotelDetailMapFragment extends HotelsMapFragment {
    public static final float HOTEL_ZOOM = 15f;

    public HotelMapModel hotelMapModel;

    public static HotelDetailMapFragment newInstance(boolean isHrsDeal, HotelMapModel hotelMapModel) {
        HotelDetailMapFragment fragment = new HotelDetailMapFragment();
        Bundle args = new Bundle();
        // The deal flag goes into the arguments, so unlike the model it survives recreation.
        args.putBoolean("arg_hrs_deal", isHrsDeal);
        fragment.setArguments(args);
        // Kept in a field, not the arguments, so it is lost when the system recreates the
        // fragment; getMapModel then falls back.
        fragment.hotelMapModel = hotelMapModel;
        fragment.zoom = HOTEL_ZOOM;
        return fragment;
    }

    /**
     * The model it was made with; after recreation the one HotelMapHolder keeps.
     */
    @Override
    public HotelMapModel getMapModel() {
        return hotelMapModel != null ? hotelMapModel : super.getMapModel();
    }
}
