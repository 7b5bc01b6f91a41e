/*
 * Three ways into JoloBookingMaskActivity, each building an Intent and starting it through
 * HotelUtils.startActivity. The rate launch copies the current screen's extras and adds the chosen
 * offers. The hotel launch builds a fresh availability request for the mask. shouldDismiss reuses
 * an availability answer already in the cache. Offers travel as OfferKey lists under
 * EXTRA_SELECTED_ROOM_OFFERS, and the deals flag under extraHrsDealsMode.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDetailAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.hoteldetail.HotelDetailsActivity;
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

    /** Where the request client keeps the last answers; the deal calendar's launch reads its offers there. */
    public CacheStore responseCache;

    /**
     * Without a cache, shouldDismiss always returns false.
     */
    public BookingMaskLauncher() {
    }

    public BookingMaskLauncher(CacheStore responseCache) {
        this.responseCache = responseCache;
    }

    /**
     * The booking mask for the rates chosen on the given screen; its extras (hotel, stay, rooms)
     * travel along.
     */
    public void launch(Activity activity, List<SelectedRoomRate> selectedRates, boolean isDeal) {
        Intent intent = new Intent(activity, JoloBookingMaskActivity.class);
        // The extras are copied first, so the deals flag set below replaces any copied one.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        // the mask books the chosen offers from the availability answer they were chosen in
        if (activity instanceof HotelDetailsActivity && ((HotelDetailsActivity) activity).getHotelDetails() != null) {
            // Only a hotel details screen with loaded details adds the availability answer; from
            // any other screen the mask gets just the copied extras.
            BundleUtils.putObjectExtra(intent, ((HotelDetailsActivity) activity).getHotelDetails().availResponse, "extra_hotelDetailAvailResponse");
        }
        List<OfferKey> offers = new ArrayList<>();
        for (SelectedRoomRate rate : selectedRates) {
            // Offers keep the order of selectedRates; an empty selection still sends an empty
            // offer list.
            offers.add(new OfferKey(rate.getRoomId(), rate.getRateId()));
        }
        BundleUtils.putObjectExtra(intent, offers, "EXTRA_SELECTED_ROOM_OFFERS");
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
        // Negative counts count as zero. Example: 1 single and 2 double give room 1 single, room 2
        // double and room 3 double, while -1 and 0 give no rooms at all.
        int singles = Math.max(singleRooms, 0);
        for (int i = 0; i < singles + Math.max(doubleRooms, 0); i++) {
            HRSHotelAvailRoomCriterion room = new HRSHotelAvailRoomCriterion();
            // Room ids start at 1 and follow the loop order.
            room.setId(i + 1);
            room.setRoomType(i < singles ? "single" : "double");
            if (i == 0 && children != null) {
                // The children list is copied, so later changes to the caller's list don't reach
                // the request; with zero rooms the children are set nowhere.
                room.setChildAccommodationCriteria(new ArrayList<>(children));
            }
            rooms.add(room);
        }
        availCriterion.setRoomCriteria(rooms);
        HRSHotelDetailAvailRequest request = new HRSHotelDetailAvailRequest();
        request.setHotelKey(hotelKey);
        request.setAvailCriterion(availCriterion);
        Intent intent = new Intent(activity, JoloBookingMaskActivity.class);
        // The mask receives only this request, not the current screen's extras.
        BundleUtils.putObjectExtra(intent, request, "detailAvailSearchRequest");
        HotelUtils.startActivity(activity, intent);
    }

    /**
     * The booking mask for the hotel's offers that the service last sent (the deal calendar's
     * availability request); false, and nothing opens, when there are none or the screen is gone,
     * so that the dialog that waited for them stays and tells so.
     */
    public boolean shouldDismiss(Activity activity, boolean isDeal) {
        // A null cache and a missing entry are treated alike.
        HRSHotelDetailAvailResponse offers = responseCache != null ? responseCache.getCachedResponse(HRSHotelDetailAvailResponse.class) : null;
        // A finishing activity would start the mask from a screen that is closing, so nothing is
        // started.
        if (offers == null || activity == null || activity.isFinishing()) {
            return false;
        }
        Intent intent = new Intent(activity, JoloBookingMaskActivity.class);
        BundleUtils.putObjectExtra(intent, offers, "extra_hotelDetailAvailResponse");
        if (isDeal) {
            // the mask books each room's deal offer, the one the calendar priced
            List<OfferKey> dealOffers = new ArrayList<>();
            // Rooms without a deal offer add nothing, so the list may be shorter than the room
            // list, or empty.
            for (HRSHotelRoomOfferDetail room : offers.getDetailAvailHotelOffer().getRoomOfferDetails()) {
                for (HRSHotelOfferDetail offer : room.getOfferDetails()) {
                    // Boolean.TRUE.equals treats a null deal flag as not a deal.
                    if (Boolean.TRUE.equals(offer.getHrsDeal())) {
                        dealOffers.add(new OfferKey(room.getRoom().getId(), offer.getOfferKey()));
                        // Only the first deal offer of each room is taken.
                        break;
                    }
                }
            }
            // Outside deals mode no offers are chosen here, and the mask gets only the answer.
            BundleUtils.putObjectExtra(intent, dealOffers, "EXTRA_SELECTED_ROOM_OFFERS");
        }
        intent.putExtra("extraHrsDealsMode", isDeal);
        HotelUtils.startActivity(activity, intent);
        return true;
    }
}
