/*
 * Backs the room-rate list dialog. After setRoomRates supplies a room's rates and the night count,
 * the binding layer reads the item count and calls the per-position getters, using which as an
 * index into the rate list. A single selected index drives both the card's selected state and the
 * selection bar marker. Taps go back to the attached RoomRatesListener as a selection, a details
 * request carrying the rate code, or a close. Prices use the injected PriceDisplay with the isDeal
 * flag, then PriceFormatter.
 */
package com.garnolor.android.hoteldetail.offer.roomrates;

import android.text.TextUtils;

import com.garnolor.android.R;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations;
import unnamed.PriceDisplay;
import unnamed.PriceFormatter;
import unnamed.RateTextHelper;

public class HotelOfferRoomRatesPresentationModel extends PresentationModel<HotelOfferRoomRatesPresentationModel.RoomRatesListener> {

    public interface RoomRatesListener {

        void onRoomSelected(int which);

        void onDetailsOpen(String code);

        void onClose();

    }

    @BindingAnnotations.SelectedBinding(property = "property_selection", id = R.id.hotel_details_room_rate_room)
    public boolean getSelectedState(int which) {
        return selected == which;
    }

    @BindingAnnotations.ItemCountBinding(property = "property_room_rates_count", id = 2131297733)
    public int getRoomRatesCount() {
        // The per-position getters below do no null checks, so they rely on a non-zero count
        // meaning roomRates and its rate list exist.
        if (roomRates != null && roomRates.getRates() != null) {
            return roomRates.getRates().size();
        }
        return 0;
    }

    @BindingAnnotations.PropertyBinding(property = "property_dialog_title", id = R.id.hotel_details_room_rates_dialog_title)
    public String getDialogTitle() {
        if (roomRates != null && roomRates.getRoom() != null) {
            return roomRates.getRoom().getName();
        }
        return "";
    }

    @BindingAnnotations.PropertyBinding(property = "property_room_title", id = R.id.hotel_details_room_title)
    public String getSimpleRoomRateTitle(int which) {
        return roomRates.getRates().get(which).getTitle();
    }

    @BindingAnnotations.ImageUrlBinding(property = "property_image", id = R.id.hotel_details_room_image)
    public String getImageUrl(int which) {
        return roomRates.getRates().get(which).getImageUrl();
    }

    @BindingAnnotations.PropertyBinding(property = "property_price", id = R.id.hotel_details_room_price)
    public String getPrice(int which) {
        // Uses only the user price and its currency; unlike the offer details screen, there is no
        // switch to the hotel currency.
        double priceAmount = priceCalculator.priceAmount(roomRates.getRates().get(which).getUserPrice(), isDeal);
        String currency = roomRates.getRates().get(which).getUserPrice().getCurrency();

        return priceFormatter.format(priceAmount, currency);
    }

    @BindingAnnotations.ResourceBinding(property = "property_rate_label", id = R.id.hotel_details_rate_label)
    public int getRateLabel(int which) {
        return RateTextHelper.getRateLabelRes(roomRates.getRates().get(which).getRateLabelType());
    }

    @BindingAnnotations.BooleanBinding(property = "property_room_flex", id = R.id.hotel_details_room_flex)
    public boolean showFlex(int which) {
        return roomRates.getRates().get(which).isFlexible();
    }

    @BindingAnnotations.BooleanBinding(property = "property_price_per_night_visibility", id = R.id.hotel_details_room_price_per_night)
    public boolean isPricePerNightVisible(int which) {
        // Depends only on the stay length, not on the row: 3 nights shows the per-night line on
        // every row, while 1 or 0 hides it.
        return nights > 1;
    }

    @BindingAnnotations.PropertyBinding(property = "property_price_per_night", id = R.id.hotel_details_room_price_per_night)
    public String getPricePerNight(int which) {
        double priceAmount = priceCalculator.priceAmount(roomRates.getRates().get(which).getPricePerNight(), isDeal);
        String currency = roomRates.getRates().get(which).getPricePerNight().getCurrency();
        return RateTextHelper.formatPrice(R.string.Hotel_Detail_Offer_Price_Amount_Per_Night, priceAmount, currency, context, priceFormatter);
    }

    @BindingAnnotations.BooleanBinding(property = "property_breakfast_visibility", id = R.id.hotel_details_simple_rate_breakfast)
    public boolean isBreakfastTextVisible(int which) {
        return !TextUtils.isEmpty(roomRates.getRates().get(which).getBreakfast());
    }

    @BindingAnnotations.PropertyBinding(property = "property_breakfast_text", id = R.id.hotel_details_simple_rate_breakfast)
    public String getBreakfastText(int which) {
        return roomRates.getRates().get(which).getBreakfast();
    }

    @BindingAnnotations.PropertyBinding(property = "property_condition_info", id = R.id.hotel_details_simple_rate_conditions)
    public CharSequence getConditions(int which) {
        // The rate's own isFlexible value goes to buildConditions here, where the offer details
        // screen passes false.
        return RateTextHelper.buildConditions(roomRates.getRates().get(which).getConditions(), roomRates.getRates().get(which).isFlexible(), context);
    }

    @BindingAnnotations.TagBinding(property = "property_simple_conditions_button", id = R.id.hotel_details_simple_rate_details_button)
    public String getDetailsButtonTag(int which) {
        // The tag is the rate code with a prefix, so code R1 gives DETAILSR1.
        return "DETAILS" + roomRates.getRates().get(which).getRateCode();
    }

    @BindingAnnotations.SelectionMarkerBinding(property = "property_selection", id = R.id.hotel_details_selectionbar_marker)
    public boolean isSelectionBarMarkerVisible(int which) {
        return selected == which;
    }

    @BindingAnnotations.OnClick(id = R.id.hotel_details_room_rate_close_button)
    public void onCloseClick() {
        if (listener != null) {
            ((RoomRatesListener) listener).onClose();
        }
    }

    /**
     * Replaces the model wholesale; a null model is accepted and makes the item count 0.
     */
    public void setRoomRates(final RoomRatesModel roomRates, final int nights) {
        this.roomRates = roomRates;
        this.nights = nights;
    }

    @BindingAnnotations.OnClick(id = R.id.hotel_details_simple_rate_card, singleClickOnly = true)
    public void onSimpleRoomCardTapped(int which) {
        // Storing the index and then notifying property_selection refreshes both the selected
        // state and the marker, which share that property name, before the listener is told.
        selected = which;
        notifyPropertyChanged("property_selection");
        // listener is not null-checked here, so one must be attached before cards can be tapped.
        listener.onRoomSelected(which);
    }

    @BindingAnnotations.OnClick(id = R.id.hotel_details_simple_rate_details_button, singleClickOnly = true)
    public void onDetailsTapped(int which) {
        listener.onDetailsOpen(roomRates.getRates().get(which).getRateCode());
    }

    public void setSelected(final int selected) {
        // Unlike a card tap, this sends no property change notification and does not call the
        // listener.
        this.selected = selected;
    }

    public final transient PriceDisplay priceCalculator;
    public final transient PriceFormatter priceFormatter;

    /**
     * roomRates is transient, so Java serialization keeps nights, selected and isDeal but not the
     * rates.
     */
    public transient RoomRatesModel roomRates;
    public int nights;
    public int selected;
    public boolean isDeal;

    public static final long serialVersionUID = 7213221473739874578L;

    public HotelOfferRoomRatesPresentationModel(final PriceDisplay priceCalculator, final PriceFormatter priceFormatter, final boolean isDeal) {
        this.priceCalculator = priceCalculator;
        this.priceFormatter = priceFormatter;
        this.isDeal = isDeal;
    }
}
