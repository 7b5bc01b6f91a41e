package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDetailAvailRequest;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Opens the booking mask: for a hotel and stay, which it then asks the service for, or for the
 * room rates chosen on a hotel's offers, which go with the hotel and stay of the screen they were
 * chosen on.
 */
public class BookingMaskLauncher {

    /**
     * The booking mask for the rates chosen on the given screen; its extras (hotel, stay, rooms)
     * travel along.
     */
    public void launch(Activity activity, List<SelectedRoomRate> selectedRates, boolean isDeal) {
        Intent intent = new Intent(activity, JoloBookingMaskActivity.class);
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        BundleUtils.putObjectExtra(intent, new ArrayList<>(selectedRates), "EXTRA_SELECTED_ROOM_OFFERS");
        intent.putExtra("extraHrsDealsMode", isDeal);
        HotelUtils.startActivity(activity, intent);
    }

    /**
     * The booking mask for a hotel and stay: one single room per single room, then one double
     * room per double room, the children going with the first room.
     */
    public void launch(Activity activity, String hotelKey, Calendar arrival, Calendar departure, int singleRooms,
                       int doubleRooms, List<HRSHotelChildAccommodationCriterion> children) {
        HRSHotelAvailCriterion availCriterion = new HRSHotelAvailCriterion();
        availCriterion.setFrom(HotelUtils.formatIsoDate(arrival));
        availCriterion.setTo(HotelUtils.formatIsoDate(departure));
        List<HRSHotelAvailRoomCriterion> rooms = new ArrayList<>();
        int singles = Math.max(singleRooms, 0);
        for (int i = 0; i < singles + Math.max(doubleRooms, 0); i++) {
            HRSHotelAvailRoomCriterion room = new HRSHotelAvailRoomCriterion();
            room.setId(i + 1);
            room.setRoomType(i < singles ? "single" : "double");
            if (i == 0 && children != null) {
                room.setChildAccommodationCriteria(new ArrayList<>(children));
            }
            rooms.add(room);
        }
        availCriterion.setRoomCriteria(rooms);
        HRSHotelDetailAvailRequest request = new HRSHotelDetailAvailRequest();
        request.setHotelKey(hotelKey);
        request.setAvailCriterion(availCriterion);
        Intent intent = new Intent(activity, JoloBookingMaskActivity.class);
        BundleUtils.putObjectExtra(intent, request, "detailAvailSearchRequest");
        HotelUtils.startActivity(activity, intent);
    }

    /**
     * Whether a dialog that waited for the hotel's offers may close: only when they arrived and
     * its screen is still there to go on from.
     */
    public boolean shouldDismiss(Activity activity, boolean offersAvailable) {
        return offersAvailable && activity != null && !activity.isFinishing();
    }
}
