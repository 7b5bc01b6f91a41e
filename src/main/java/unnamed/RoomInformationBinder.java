/*
 * Fills a reservation screen's container with one room card per booked room. Each card gets its
 * room details, the hotel's amenities and the booking data. When a room's price is incomplete, a
 * warning is sent with identifying keys. The views are looked up once in the constructor, and bind
 * then adds the cards.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garnolor.android.R;
import com.garnolor.android.common.components.RoomCardView;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.model.myhrs.RoomDetailModel;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;

import java.util.ArrayList;

public class RoomInformationBinder {
    public final Context context;
    public LinearLayout container;
    public ReservationItem reservation;
    public final EventListener offerListener;
    public final AnalyticsReporter tracker;

    /**
     * The container is resolved at construction, so bind must not be called if root was null,
     * because the container would remain unset.
     */
    public RoomInformationBinder(View root, EventListener eventListener, Context context, AnalyticsReporter gtmWarningReporter) {
        this.context = context;
        this.offerListener = eventListener;
        this.tracker = gtmWarningReporter;
        findViews(root);
    }

    public final void findViews(View root) {
        if (root == null) {
            return;
        }
        container = root.findViewById(R.id.room_information_container_linearlayout);
    }

    /**
     * Cards are appended without clearing the container, so binding twice shows each room twice.
     */
    public void bind(ReservationItem item, boolean isDeal) {
        this.reservation = item;
        addRoomCards(isDeal);
    }

    public final void addRoomCards(boolean isDeal) {
        // Computed once so that every card knows whether the reservation has more than one room.
        int count = reservation.getReservationDetails().getRoomDetails().size();
        // Starts at 1 and is incremented after each card, so the cards receive 1, 2, 3 in list
        // order.
        int indexOfLastSeparator = 1;

        for (RoomDetailModel detail : reservation.getReservationDetails().getRoomDetails()) {
            RoomCardView view = new RoomCardView(context);
            view.setViewMode(RoomCardView.ViewMode.RESERVATION_INFORMATION);

            boolean isMultipleRooms = count > 1;

            ArrayList<String> amenities = null;
            // Without a hotel, cards receive null amenities instead of an empty list.
            if (reservation.getHotel() != null) {
                amenities = reservation.getHotel().getAmenities();
            }

            view.setData(detail, indexOfLastSeparator++, false, isMultipleRooms, true, false, true, detail.getRoomInfo(), amenities,
                    reservation.getReservationDetails().getBookingData(), isDeal);

            // A missing price, net amount or gross amount only triggers a warning. The card is
            // still added.
            if (detail.getPrice() == null || detail.getPrice().getNetAmount() == null || detail.getPrice().getGrossAmount() == null) {
                logMissingPrice(isDeal, detail);
            }


            view.setOnOfferDetailsButtonClickedCallback(offerListener);
            container.addView(view);
        }
    }

    /**
     * Builds a warning naming the hotel, reservation and offer. Hotel and reservation fields are
     * added only when those objects exist, while IsDeal, OfferKey and Crs are always included.
     */
    public final void logMissingPrice(boolean isDeal, RoomDetailModel detail) {
        RequestLogBuilder requestLogBuilder = new RequestLogBuilder();

        if (reservation.getHotel() != null) {
            requestLogBuilder.appendField("HotelKey", reservation.getHotel().getHotelKey());
            requestLogBuilder.appendField("HotelName", reservation.getHotel().getHotelName());
        }

        if (reservation.getReservationDetails() != null) {
            requestLogBuilder.appendField("ReservationKey", reservation.getReservationDetails().getReservationKey());
        }

        requestLogBuilder.appendField("IsDeal", isDeal);
        requestLogBuilder.appendField("OfferKey", detail.getOfferKey());
        requestLogBuilder.appendField("Crs", detail.getCrs());

        tracker.sendWarningWithoutDetail("HRSPrice is null", requestLogBuilder.build(), Subsystem.Content);
    }
}
