/*
 * Builds one RoomPrice per room criterion from the rate manager and keeps them in a list for the
 * booking. When there is more than one room, it also inflates a price row for each room into a
 * container. The container is chosen once, at construction, by screen size and orientation. Each
 * price gets a numbered room label, the customer and hotel totals, and a breakfast label. A second
 * breakfast label is added when the rate manager reports a currency mismatch.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescriptionType;
import com.garnolor.android.common.widget.JoloPriceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RoomPricesSection {
    public final BookingConditionFormatter formatter;
    public LinearLayout pricesContainer;
    /**
     * The list is never cleared, so each call to bindRates appends another set of prices.
     */
    public final List<RoomPrice> roomPrices = new ArrayList<>();
    public final Context context;

    public RoomPricesSection(View root, Context context, BookingConditionFormatter formatter) {
        this.context = context;
        this.formatter = formatter;

        findPricesContainer(root);
    }

    /**
     * Only a medium-sized screen in landscape uses the "_t" wrapper. Every other layout uses the
     * "_p" one.
     */
    public final void findPricesContainer(View root) {
        if (HotelUtils.isMediumScreen(context) && HotelUtils.isLandscape(context)) {
            pricesContainer = root.findViewById(R.id.hotel_card_room_prices_wrapper_t);
        }
        else {
            pricesContainer = root.findViewById(R.id.hotel_card_room_prices_wrapper_p);
        }
    }

    public void bindRates(HotelDetailRateManager rateManager, boolean netPrices) {
        addRoomPrices(rateManager, netPrices);
    }

    /**
     * Requires the container found at construction. A hidden container is GONE, so it takes up no
     * layout space.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            pricesContainer.setVisibility(View.VISIBLE);
        }
        else {
            pricesContainer.setVisibility(View.GONE);
        }
    }

    public void setPricesVisible(boolean visible) {
        setVisible(visible);
    }

    /**
     * The prices of the booked rooms, one per room, as the booking tracks its selected offers.
     */
    public List<RoomPrice> getSelectedRoomOffers() {
        return roomPrices;
    }

    public final void addRoomPrices(HotelDetailRateManager rateManager, boolean netPrices) {
        // Criterion i becomes room i + 1, so the first room is labelled 1.
        for (int i = 0; i < rateManager.getRoomCriteria().size(); ++i) {
            HRSHotelAvailRoomCriterion criterion = (HRSHotelAvailRoomCriterion) rateManager.getRoomCriteria().get(i);

            int roomNumber = i + 1;
            RoomPrice roomPrice = buildRoomPrice(rateManager, criterion, roomNumber, netPrices);
            // The price is stored before the single-room check, so one room still gets a RoomPrice
            // but no row view.
            roomPrices.add(roomPrice);

            // Rows are shown only for two or more rooms. With a single room, the container stays
            // empty.
            if (rateManager.getRoomCriteria() == null || rateManager.getRoomCriteria().size() <= 1) {
                continue;
            }

            // Inflated with attachToRoot false so that the parent's layout params apply, and
            // attached explicitly by addView below.
            View roomPriceView = LayoutInflater.from(context).inflate(R.layout.jolo_view_booking_mask_room_price_entry,
                    pricesContainer, false);

            ((TextView) roomPriceView.findViewById(R.id.room_price_label_text)).setText(roomPrice.getLabel());
            JoloPriceView priceView = roomPriceView.findViewById(R.id.room_price_price_view);
            priceView.setTotalPrices(roomPrice.getTotalPriceCustomer(), roomPrice.getTotalPriceHotel(), netPrices, false);
            priceView.setBreakfastInfo(roomPrice.getBreakfastLabel(), roomPrice.getSecondaryBreakfastLabel());

            pricesContainer.addView(roomPriceView);
        }
    }

    public final RoomPrice buildRoomPrice(HotelDetailRateManager rateManager, HRSHotelAvailRoomCriterion criterion,
                                                 int roomNumber, boolean netPrices)
    {
        // When the criterion has no id, the price carries only the room type, and its label,
        // totals and breakfast labels stay null.
        RoomPrice basicPrice = new RoomPrice();
        basicPrice.setRoomType(criterion.getRoomType());

        Integer offerIndex = criterion.getId();
        if (offerIndex == null) {
            return basicPrice;
        }

        // The criterion id selects which offer key applies to this room.
        String offerKey = (String) rateManager.getOfferKeys().get(offerIndex);
        HRSHotelOfferDetail offerDetail = rateManager.findOfferDetailByKey(offerKey);
        if (offerDetail == null) {
            // An offer key with no matching detail is treated as an error and stops the whole
            // binding loop.
            throw new RuntimeException("Couldn't find an offer");
        }


        // "single" gives occupancy 1, and every other room type, including null, gives 2.
        int occupancy = 2;
        if ("single".equals(criterion.getRoomType())) {
            occupancy = 1;
        }

        String roomTypeName = null;
        // Only the first room description is used. Without one, or without a type, the formatter
        // receives null.
        if (offerDetail.getRoomDescriptions().size() > 0) {
            HRSHotelRoomDescriptionType roomDescriptionType = ((HRSHotelRoomDescription) offerDetail.getRoomDescriptions().get(0)).getRoomDescriptionType();
            if (roomDescriptionType != null) {
                basicPrice.setRoomDescriptionType(roomDescriptionType.getValue());
                roomTypeName = RoomTypeFormatter.format(roomDescriptionType.getValue(), occupancy, context, true);
            }
            else{
                roomTypeName = RoomTypeFormatter.format(null, occupancy, context, true);
            }
        }
        else{
            roomTypeName = RoomTypeFormatter.format(null, occupancy, context, true);
        }

        // The number comes first. For example, room 2 with formatted name X gives "2. X".
        String roomLabel = String.format(Locale.getDefault(), "%d. %s", roomNumber, roomTypeName);
        basicPrice.setLabel(roomLabel);

        basicPrice.setTotalPriceCustomer(offerDetail.getTotalPriceCustomer());
        basicPrice.setTotalPriceHotel(offerDetail.getTotalPriceHotel());

        String breakfastType = offerDetail.getBreakfastType();
        String breakfastLabel = formatter.getBreakfastOfferLabel(breakfastType,
                offerDetail.getAverageBreakfastPriceCustomer(), offerDetail.getAverageBreakfastPriceHotel(),
                offerDetail.getAverageRoomPriceCustomer(), false, false, false, context, netPrices);

        String secondBreakfastLabel = null;
        // With no currency mismatch, the secondary label stays null.
        if (rateManager.isCurrencyMismatch()) {
            secondBreakfastLabel = formatter.buildBreakfastOfferLabel(breakfastType,
                    offerDetail.getAverageBreakfastPriceCustomer(), offerDetail.getAverageBreakfastPriceHotel(),
                    offerDetail.getAverageRoomPriceCustomer(), false, true, true, true, context, netPrices);
        }

        basicPrice.setBreakfastLabel(breakfastLabel);
        basicPrice.setSecondaryBreakfastLabel(secondBreakfastLabel);

        return basicPrice;
    }

    /**
     * Returns the same list as getSelectedRoomOffers.
     */
    public List<RoomPrice> getRoomPrices() {
        return roomPrices;
    }
}
