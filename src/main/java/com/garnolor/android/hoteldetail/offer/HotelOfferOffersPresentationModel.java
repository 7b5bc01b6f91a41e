/*
 * Presentation model for a hotel's offer list, with two modes chosen by the number of rooms in
 * roomsRates. With one room, the "simple" getters take which as a rate index of room 0, and
 * selected holds the chosen rate. With several rooms, the "multi" getters take which as a room
 * index and read the rate held in selectedRateForRoom[which]. Most data getters check
 * isUnavailable first and return an empty or default value while rates are missing or state is not
 * 3. setRoomsRates resets the selection for new data, refreshes the bound counts and retries a
 * booking deferred by markRetryLaunchBooking; booking, detail, date and reload requests go to the
 * OffersView.
 */
package com.garnolor.android.hoteldetail.offer;

import android.text.TextUtils;
import android.util.Pair;

import com.garnolor.android.R;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.common.model.newhoteldetails.RoomsRatesModel;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.BindingAnnotations;
import unnamed.CommonUtils;
import unnamed.RateTextHelper;
import unnamed.PriceCalculator;
import unnamed.PriceFormatter;
import unnamed.SelectedRoomRate;

public class HotelOfferOffersPresentationModel extends PresentationModel<HotelOfferOffersPresentationModel.OffersView> {

    public static final long serialVersionUID = -2890439340638384704L;

    /**
     * In single-room mode this is the chosen rate index of room 0. In multi-room mode it is the
     * room index last set by onMultiRoomCardFurtherRatesTapped, which selectRate then uses as the
     * slot to write.
     */
    public int selected = 0;
    /**
     * Holds one chosen rate index per room. setRoomsRates replaces it with a zeroed array sized to
     * the room count whenever it receives different data; the initial one-slot array stands until
     * then.
     */
    public int[] selectedRateForRoom = new int[]{0};

    public transient RoomsRatesModel roomsRates;
    /**
     * Compared against 3 by isUnavailable and against 2 by isLoadingIndicatorVisible; setState
     * itself fires no property change.
     */
    public int state;

    /**
     * Set when a booking could not be submitted for lack of rates; retryPendingBooking clears it
     * and retries on the next setRoomsRates.
     */
    public boolean shouldRetryLaunchBooking;
    public boolean isDeal;
    public boolean requestWithAvailabilities;
    public int nights;
    public transient OffersFormatter formatter;
    public Calendar periodFrom;
    public Calendar periodTo;
    public int singleRooms;
    public int doubleRooms;
    public int childrenCount;
    public transient PriceCalculator priceCalculator;
    public transient PriceFormatter priceFormatter;

    public void setPriceCalculator(PriceCalculator priceCalculator) {
        this.priceCalculator = priceCalculator;
    }

    public void setPeriodTo(Calendar periodTo) {
        this.periodTo = periodTo;
    }

    public void setRequestWithAvailabilities(boolean val) {
        requestWithAvailabilities = val;
    }

    public void setNights(int nights) {
        this.nights = nights;
    }

    public void selectRate(int which) {
        // Relies on selected already holding the room index, as onMultiRoomCardFurtherRatesTapped
        // sets it. For example, with two rooms, selected 1 and which 2 give selectedRateForRoom
        // {0,2}.
        selectedRateForRoom[selected] = which;
        firePropertyChange("property_room_count");
        firePropertyChange("property_book_button_text");
        firePropertyChange("property_flex_label_view");
    }

    public void setSingleRooms(int singleRooms) {
        this.singleRooms = singleRooms;
    }

    @BindingAnnotations.ClickBinding(id = 2131297732)
    public void onSimpleRoomCardTapped(int whichCard) {
        if (isUnavailable()) {
            return;
        }

        // The view is told only when the choice changes; tapping the card that is already selected
        // just refreshes the bindings below.
        if (selected != whichCard) {
            // In single-room mode whichCard indexes the rates of room 0, so the room is always
            // room 0.
            RoomRatesModel.RoomRateModel rate = roomsRates.getRoomRates().get(0).getRates().get(whichCard);
            RoomRatesModel.RoomModel room = roomsRates.getRoomRates().get(0).getRoom();
            super.view.onRoomSelected(room, rate);
        }

        selected = whichCard;

        firePropertyChange("property_room_rates_count");
        firePropertyChange("property_book_button_text");
        firePropertyChange("property_flex_label_view");
    }

    @BindingAnnotations.ClickBinding(id = R.id.hotel_offer_multi_room_view_further_rates, singleClickOnly = true)
    public void onMultiRoomCardFurtherRatesTapped(int whichCard) {
        if (isUnavailable()) {
            return;
        }

        selected = whichCard;

        // Passes the room index together with that room's currently chosen rate index.
        super.view.showFurtherRates(whichCard, selectedRateForRoom[whichCard]);
    }

    @BindingAnnotations.ClickBinding(id = R.id.hotel_offer_rate_conditions_details_button, singleClickOnly = true)
    public void onDetailsTapped(int which) {
        if (isUnavailable()) {
            return;
        }
        super.view.showRateDetails(roomsRates.getRoomRates().get(0).getRates().get(which).getRateId());
    }

    @BindingAnnotations.ClickBinding(id = R.id.hotel_offer_multi_rate_conditions_details_button, singleClickOnly = true)
    public void onMultiRoomDetailsTapped(int which) {
        if (isUnavailable()) {
            return;
        }
        // Multi-room variant: which picks the room, and that room's chosen rate supplies the id.
        super.view.showRateDetails(roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).getRateId());
    }

    @BindingAnnotations.ClickBinding(id = R.id.hotel_offer_change_dates_button, singleClickOnly = true)
    public void onChangeDatesTapped() {
        super.view.showChangeDates();
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_change_dates_button, property = "changeDatesVisibility")
    public boolean isChangeDatesVisible() {
        return !isUnavailable();
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_period_text, property = "property_period")
    public String getPeriodText() {
        StringBuilder sb = new StringBuilder();

        // If either end of the period is missing the text stays empty. Otherwise it reads "from -
        // to, summary", with each part produced by the OffersFormatter, which must be set before
        // this runs.
        if (periodFrom != null && periodTo != null) {
            String fromStr = formatter.formatDate(periodFrom);
            String toStr = formatter.formatDate(periodTo);

            sb.append(fromStr).append(" - ").append(toStr).append(", ").append(formatter.formatRoomSummary(singleRooms, doubleRooms, childrenCount));
        }

        return sb.toString();
    }


    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_title, property = "property_nights")
    public String getTitle() {
        // getQuantityString picks the plural form from nights and also passes nights as the format
        // argument.
        return isUnavailable() ? "" : super.resourceProvider.getQuantityString(R.plurals.hotel_offer_offers_title, nights, new Object[]{nights});
    }

    public void setDeal(boolean isDeal) {
        this.isDeal = isDeal;
    }

    @BindingAnnotations.TagBinding(id = R.id.hotel_offer_multi_rate_conditions_details_button, property = "proeprty_multi_conditions_button")
    public String getMultiDetailsButtonTag(int which) {
        if (isUnavailable()) {
            return "";
        }
        // Same "DETAILS" prefix plus rate id as getDetailsButtonTag, but the id comes from room
        // which and its chosen rate.
        return "DETAILS" + roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).getRateId();
    }

    @BindingAnnotations.TagBinding(id = R.id.hotel_offer_rate_conditions_details_button, property = "proeprty_simple_conditions_button")
    public String getDetailsButtonTag(int which) {
        if (isUnavailable()) {
            return "";
        }
        return "DETAILS" + roomsRates.getRoomRates().get(0).getRates().get(which).getRateId();
    }


    @BindingAnnotations.TagBinding(id = R.id.hotel_offer_multi_room_view_further_rates, property = "property_multi_room_all_offers")
    public String getMultiFurtherOffersButtonTag(int which) {
        return "ALL_OFFERS" + which;
    }

    @BindingAnnotations.ContentDescriptionBinding(id = R.id.hotel_offer_multi_container, property = "property_multi_container_content_desc")
    public String getMultiRoomCardContentDescription(int which) {
        // The description is 1-based, so card 0 gives "1".
        return Integer.toString(which + 1);
    }

    @BindingAnnotations.ContentDescriptionBinding(id = 2131297732, property = "property_simple_container_content_desc")
    public String getSimpleCardContentDescription(int which) {
        return Integer.toString(which + 1);
    }

    @BindingAnnotations.ResourceBinding(id = R.id.hotel_offer_multi_rate_any_offers_notice, property = "property_multi_rate_label")
    public int getMultiRoomRateLabel(int which) {
        // While unavailable, -1 is passed to RateTextHelper as the label type instead of reading
        // any rate.
        return isUnavailable() ? RateTextHelper.getRateLabelRes(-1) : RateTextHelper.getRateLabelRes(roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).getLabelType());
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_multi_rate_price, property = "property_multi_room_price")
    public String getMultiRoomPrice(int which) {
        if (isUnavailable()) {
            return "";
        }

        // priceAmount gets the rate's total price together with isDeal; the currency comes from
        // that same price object.
        double price = priceCalculator.priceAmount(roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).getPrice(), isDeal);
        String currency = roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).getPrice().getCurrency();

        return priceFormatter.format(price, currency);
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_multi_room_price_pn, property = "property_multi_room_price_pn_visible")
    public boolean isMultiRoomPricePerNightVisible(int which) {
        // The per-night line shows only for stays of more than one night; which is not used.
        return nights > 1;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_multi_room_view_further_rates, property = "property_further_rates_visible")
    public boolean isMultiRoomFurtherRoomRatesVisible(int which) {
        // Unlike most getters this does not check isUnavailable. It is true when room which has
        // two or more rates.
        return roomsRates.getRoomRates().get(which).getRates().size() > 1;
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_multi_room_price_pn, property = "property_price_pn_multi_room")
    public String getMultiRoomPricePerNight(int which) {
        if (isUnavailable()) {
            return "";
        }

        int res = R.string.Hotel_Detail_Offer_Price_Amount_Per_Night;
        // Same per-night text as getPricePerNight, but built from the chosen rate of room which,
        // using its per-night amount and currency.
        return RateTextHelper.formatPrice(res, priceCalculator.priceAmount(roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).getPricePerNight(), isDeal),
                roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).getPricePerNight().getCurrency(), super.resourceProvider, priceFormatter);
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_multi_rate_name, property = "property_multi_room_title")
    public String getMultiRoomRateTitle(int which) {
        if (isUnavailable()) {
            return "";
        }
        return roomsRates.getRoomRates().get(which).getRoom().getName();
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_multi_room_rate_info, property = "property_multi_room_sub_title")
    public String getMultiRoomRateSubTitle(int which) {
        if (isUnavailable()) {
            return "";
        }
        return roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).getTitle();
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_multi_rate_conditions_text, property = "property_multi_room_conditions")
    public CharSequence getMultiRoomConditions(int which) {
        if (isUnavailable()) {
            return "";
        }
        return RateTextHelper.buildConditions(roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).getConditions(),
                roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).isFlexible(), super.resourceProvider);
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_rate_price, property = "property_price")
    public String getPrice(int which) {
        if (isUnavailable()) {
            return "";
        }


        double price = priceCalculator.priceAmount(roomsRates.getRoomRates().get(0).getRates().get(which).getPrice(), isDeal);
        String currency = roomsRates.getRoomRates().get(0).getRates().get(which).getPrice().getCurrency();

        return priceFormatter.format(price, currency);
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_rate_price_pn, property = "property_price_per_night")
    public String getPricePerNight(int which) {
        if (isUnavailable()) {
            return "";
        }
        int res = R.string.Hotel_Detail_Offer_Price_Amount_Per_Night;
        return RateTextHelper.formatPrice(res, priceCalculator.priceAmount(roomsRates.getRoomRates().get(0).getRates().get(which).getPricePerNight(), isDeal),
                roomsRates.getRoomRates().get(0).getRates().get(which).getPricePerNight().getCurrency(), super.resourceProvider, priceFormatter);
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_rate_price_pn, property = "property_price_per_night_visibility")
    public boolean isPricePerNightVisible(int which) {
        return nights > 1;
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_rate_name, property = "property_room_title")
    public String getSimpleRoomRateTitle(int which) {
        if (isUnavailable()) {
            return "";
        }
        return roomsRates.getRoomRates().get(0).getRates().get(which).getTitle();
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_rate_conditions_text, property = "property_condition_info")
    public CharSequence getConditions(int which) {
        if (isUnavailable()) {
            return "";
        }
        return RateTextHelper.buildConditions(roomsRates.getRoomRates().get(0).getRates().get(which).getConditions(),
                roomsRates.getRoomRates().get(0).getRates().get(which).isFlexible(), super.resourceProvider);
    }

    @BindingAnnotations.ResourceBinding(id = R.id.hotel_offer_rate_any_offers_notice, property = "property_rate_label")
    public int getRateLabel(int which) {
        if (isUnavailable()) {
            return RateTextHelper.getRateLabelRes(-1);
        }
        return RateTextHelper.getRateLabelRes(roomsRates.getRoomRates().get(0).getRates().get(which).getLabelType());
    }

    @BindingAnnotations.VisibilityBinding(id = R.id.hotel_offer_room_selection_marker, property = "property_selection")
    public boolean isSelectionBarMarkerVisible(int which) {
        return selected == which;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_rate_breakfast, property = "property_breakfast_visibility")
    public boolean isBreakfastTextVisible(int which) {
        if (isUnavailable()) {
            return false;
        }
        return !TextUtils.isEmpty(roomsRates.getRoomRates().get(0).getRates().get(which).getBreakfastText());
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_multi_rate_breakfast, property = "property_multiroom_breakfast_visibility")
    public boolean isMultiRoomBreakfastTextVisible(int which) {
        if (isUnavailable()) {
            return false;
        }
        return !TextUtils.isEmpty(roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).getBreakfastText());
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_rate_breakfast, property = "property_breakfast_text")
    public String getBreakfastText(int which) {
        if (isUnavailable()) {
            return "";
        }
        return roomsRates.getRoomRates().get(0).getRates().get(which).getBreakfastText();
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_multi_rate_breakfast, property = "property_multi_breakfast_text")
    public String getMultiRoomBreakfastText(int which) {
        if (isUnavailable()) {
            return "";
        }
        return roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).getBreakfastText();
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_rate_conditions_simple_button, property = "property_simple_room_show_flex")
    public boolean showFlexSimple(int which) {
        // While unavailable this returns true, whereas the breakfast flags return false.
        if (isUnavailable()) {
            return true;
        }
        return roomsRates.getRoomRates().get(0).getRates().get(which).isFlexible();
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_room_image_multi_conditions_button, property = "property_multi_room_show_flex")
    public boolean showFlexMulti(int which) {
        if (isUnavailable()) {
            return true;
        }
        return roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).isFlexible();
    }

    @BindingAnnotations.ImageBinding(id = R.id.hotel_offer_rate_images, property = "property_image")
    public String getImageUrl(int which) {
        if (isUnavailable()) {
            return "";
        }
        return roomsRates.getRoomRates().get(0).getRates().get(which).getImageUrl();
    }

    @BindingAnnotations.ImageBinding(id = R.id.hotel_offer_multi_room_image, property = "property_multi_image")
    public String getMultiRoomImageUrl(int which) {
        if (isUnavailable()) {
            return "";
        }
        return roomsRates.getRoomRates().get(which).getRates().get(selectedRateForRoom[which]).getImageUrl();
    }

    @BindingAnnotations.CountBinding(id = R.id.hotel_offer_multi_room_rate_title, property = "property_room_count")
    public int getRoomCount() {
        if (isUnavailable()) {
            return 0;
        }
        // A single room means simple mode, so the multi-room list gets no items. For example, 3
        // rooms give 3 here and 0 from getRoomRatesForFirstRoomCount.
        if (roomsRates.getRoomRates().size() == 1) {
            return 0;
        }
        return roomsRates.getRoomRates().size();

    }

    @BindingAnnotations.CountBinding(id = 2131297733, property = "property_room_rates_count")
    public int getRoomRatesForFirstRoomCount() {
        if (isUnavailable()) {
            return 0;
        }
        // Mirror of getRoomCount: only a single room fills this list. For example, one room with 4
        // rates gives 4 here and 0 there.
        if (roomsRates.getRoomRates().size() > 1) {
            return 0;
        }

        return roomsRates.getRoomRates().get(0).getRates().size();
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_multi_room_number, property = "property_room_number")
    public String getRoomNumberText(int position) {
        return Integer.toString(position + 1);
    }

    @BindingAnnotations.SelectionBinding(id = R.id.hotel_offer_rate_selection_marker, property = "property_selection")
    public boolean getSelectedState(int position) {
        return selected == position;
    }

    public boolean hasFlexRate() {
        if (isUnavailable()) {
            return false;
        }
        // With one room, only the rate at selected counts. With several rooms, the loop walks
        // selectedRateForRoom in room order and returns true at the first chosen rate that is
        // flexible.
        if (roomsRates.getRoomRates().size() == 1) {
            return roomsRates.getRoomRates().get(0).getRates().get(selected).isFlexible();
        }
        int room = 0;
        for (int i : selectedRateForRoom) {
            if (roomsRates.getRoomRates().get(room).getRates().get(i).isFlexible()) {
                return true;
            }
            ++room;
        }
        return false;
    }

    public void markRetryLaunchBooking() {
        // submitBooking returns false only when buildSelectedItems gives null, which happens while
        // unavailable; the flag then holds the booking until setRoomsRates supplies rates.
        if (!submitBooking()) {
            shouldRetryLaunchBooking = true;
        }
    }

    public final boolean submitBooking() {
        List<SelectedRoomRate> items = buildSelectedItems();
        if (items == null) {
            return false;
        }
        super.view.onBookingItemsReady(items);
        return true;
    }

    public interface OffersFormatter {
        String formatRoomSummary(int singleRooms, int doubleRooms, int childrenCount);

        String formatDate(Calendar dateTimeFrom);
    }

    @BindingAnnotations.BooleanBinding(id = 2131297302, property = "card_visibility")
    public boolean isCardVisible() {
        // The card shows once nights is positive, or while the loading-indicator condition holds.
        return nights > 0 || isLoadingIndicatorVisible();
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_headline, property = "headlineVisibility")
    public boolean isHeadlineVisible() {
        return nights > 0;
    }

    @BindingAnnotations.BooleanBinding(id = 2131297139, property = "property_loading_indicator_visibility")
    public boolean isLoadingIndicatorVisible() {
        // The indicator shows only in state 2, and only when the request asked for availabilities.
        return state == 2 && requestWithAvailabilities;
    }

    public void setFormatter(OffersFormatter formatter) {
        this.formatter = formatter;
    }

    public void setPeriodFrom(Calendar periodFrom) {
        this.periodFrom = periodFrom;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public void setRoomsRates(RoomsRatesModel roomsRates) {
        // The selection is reset only for non-null data that differs by equals from the current
        // set. Re-sending equal data keeps the chosen indices, and null replaces roomsRates but
        // keeps the old indices.
        if ((roomsRates != null) && (roomsRates.getRoomRates() != null) && (!roomsRates.equals(this.roomsRates))) {
            selectedRateForRoom = new int[roomsRates.getRoomRates().size()];
            selected = 0;
        }

        this.roomsRates = roomsRates;

        firePropertyChange("property_room_count");
        firePropertyChange("property_room_rates_count");

        // Runs after the new data is stored, so the deferred booking reads it.
        retryPendingBooking();
    }

    public final boolean isUnavailable() {
        // True for a null or empty room list, or for any state other than 3.
        return roomsRates == null || CommonUtils.isEmptyCollection(roomsRates.getRoomRates()) || state != 3;
    }

    public final void retryPendingBooking() {
        if (shouldRetryLaunchBooking) {
            // Cleared before the retry, because markRetryLaunchBooking sets it again if submission
            // still fails; so at most one retry stays pending.
            shouldRetryLaunchBooking = false;
            markRetryLaunchBooking();
        }
    }

    public CharSequence getBookButtonText() {
        if (isUnavailable()) {
            return "";
        }

        double price = 0.0;
        // The currency always comes from the per-night price of room 0's first rate, for both
        // single-room and multi-room totals.
        String currencyCode = roomsRates.getRoomRates().get(0).getRates().get(0).getPricePerNight().getCurrency();

        // With one room, the total is the rate at selected. With several rooms, it is the sum of
        // each room's chosen rate; for example, {1,0} adds room 0 rate 1 and room 1 rate 0.
        if (roomsRates.getRoomRates().size() == 1) {
            price = priceCalculator.priceAmount(roomsRates.getRoomRates().get(0).getRates().get(selected).getPrice(), isDeal);
        } else {
            int i = 0;
            for (int selection : selectedRateForRoom) {
                price += priceCalculator.priceAmount(roomsRates.getRoomRates().get(i).getRates().get(selection).getPrice(), isDeal);
                ++i;
            }
        }

        // Result is the book-button label string, a space, then the formatted total.
        return super.resourceProvider.getString(R.string.Hotel_Detail_BookButton_Price_Title) + " " + priceFormatter.format(price, currencyCode);
    }

    public void reload() {
        super.view.reloadData();
        // Asks the view to reload, then submits the current selection; nothing is submitted while
        // unavailable.
        submitBooking();
    }

    public ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> getSelectedRatePairs() {
        if (isUnavailable()) {
            return null;
        }

        ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> result = new ArrayList<>();

        // Same single/multi split as buildSelectedItems, but yields room and rate objects instead
        // of ids.
        if (roomsRates.getRoomRates().size() == 1) {
            result.add(new Pair<>(roomsRates.getRoomRates().get(0).getRoom(), roomsRates.getRoomRates().get(0).getRates().get(selected)));
        } else {
            int i = 0;
            for (int selection : selectedRateForRoom) {
                result.add(new Pair<>(roomsRates.getRoomRates().get(i).getRoom(), roomsRates.getRoomRates().get(i).getRates().get(selection)));
                ++i;
            }
        }
        return result;
    }

    public ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> getAllRatePairs() {
        if (isUnavailable()) {
            return null;
        }

        ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> result = new ArrayList<>();
        // Pairs every rate of every room in list order, regardless of any selection.
        for (RoomRatesModel r : roomsRates.getRoomRates()) {
            for (RoomRatesModel.RoomRateModel rr : r.getRates()) {
                result.add(new Pair<>(r.getRoom(), rr));
            }
        }
        return result;
    }

    public List<SelectedRoomRate> buildSelectedItems() {
        // A null result here, not an empty list, is what submitBooking treats as failure.
        if (isUnavailable()) {
            return null;
        }

        List<SelectedRoomRate> result = new ArrayList<>();
        // With one room, this adds one item for the rate at selected. With several rooms, it adds
        // one item per slot of selectedRateForRoom, whose length matches the room count after
        // setRoomsRates.
        if (roomsRates.getRoomRates().size() == 1) {
            result.add(new SelectedRoomRate(roomsRates.getRoomRates().get(0).getRoom().getRoomId(), roomsRates.getRoomRates().get(0).getRates().get(selected).getRateId()));
        } else {
            int i = 0;
            for (int selection : selectedRateForRoom) {
                result.add(new SelectedRoomRate(roomsRates.getRoomRates().get(i).getRoom().getRoomId(), roomsRates.getRoomRates().get(i).getRates().get(selection).getRateId()));
                ++i;
            }
        }
        return result;
    }

    public void setPriceFormatter(PriceFormatter priceFormatter) {
        this.priceFormatter = priceFormatter;
    }

    public void setDoubleRooms(int doubleRooms) {
        this.doubleRooms = doubleRooms;
    }

    public void setState(int state) {
        this.state = state;
    }

    public interface OffersView {
        void onBookingItemsReady(List<SelectedRoomRate> items);

        void onRoomSelected(RoomRatesModel.RoomModel room, RoomRatesModel.RoomRateModel rate);

        void showFurtherRates(int selected, int ratePosition);

        void showRateDetails(String ratePlanId);

        void showChangeDates();

        void reloadData();
    }

}
