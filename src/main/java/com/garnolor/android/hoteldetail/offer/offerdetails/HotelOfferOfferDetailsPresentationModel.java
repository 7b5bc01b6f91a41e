/*
 * Supplies the text, resource and visibility values that the binding annotations map onto the
 * offer detail views for one room rate. setRoomRates must run first. It scans the room groups for
 * the rate whose code matches the given id and keeps both that rate and the room of the group it
 * came from. Until a match is found, every getter falls back to an empty string, 0 or false.
 * Prices go through the injected PriceDisplay, using the isDeal flag, and then PriceFormatter. The
 * OK button forwards to the attached OkListener.
 */
package com.garnolor.android.hoteldetail.offer.offerdetails;

import android.text.TextUtils;

import com.garnolor.android.R;
import com.garnolor.android.common.model.newhoteldetails.RoomDescriptionModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel.RoomModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel.RoomRateModel;
import com.garnolor.android.common.model.newhoteldetails.RoomsRatesModel;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.ArrayList;

import unnamed.BindingAnnotations;
import unnamed.CommonUtils;
import unnamed.PriceDisplay;
import unnamed.PriceFormatter;
import unnamed.RateTextHelper;

public class HotelOfferOfferDetailsPresentationModel extends PresentationModel<HotelOfferOfferDetailsPresentationModel.OkListener> {

    @BindingAnnotations.PropertyBinding(property = "prop_condition_info", id = R.id.hotel_details_offer_offer_details_conditions)
    public CharSequence getConditions() {
        if (rateModel == null) {
            return "";
        }

        return RateTextHelper.buildConditions(rateModel.getConditions(), false, context);
    }

    @BindingAnnotations.PropertyBinding(property = "prop_room_title", id = R.id.hotel_details_offer_offer_details_title_label)
    public String getTitle() {
        if (rateModel == null) {
            return "";
        }
        return rateModel.getTitle();
    }

    @BindingAnnotations.PropertyBinding(property = "prop_price_title", id = R.id.hotel_details_offer_offer_details_price_title_label)
    public String getPriceTitle() {
        if (roomModel == null) {
            return "";
        }

        // The literal comes first, so a null room type falls through to the empty result instead
        // of throwing; any type other than single or double gets no abbreviation.
        if ("single".equals(roomModel.getRoomType())) {
            return context.getString(R.string.Hotel_Detail_SingleRoom_Abbr);
        }
        else if ("double".equals(roomModel.getRoomType())) {
            return context.getString(R.string.Hotel_Detail_DoubleRoom_Abbr);
        }
        return "";
    }

    @BindingAnnotations.PropertyBinding(property = "prop_price", id = R.id.hotel_details_offer_offer_details_price_label)
    public String getPrice() {
        if (rateModel == null) {
            return "";
        }

        // The user price is the default. Example: a user price in EUR and a hotel price in USD
        // fail the check below, so the USD hotel amount becomes the main price and getPriceUser
        // shows the EUR amount separately.
        double amount = priceCalculator.priceAmount(rateModel.getUserPrice(), isDeal);
        String currencyIso3 = rateModel.getUserPrice().getCurrency();
        // Show the hotel price when its currency differs from the user price's currency
        if (!CommonUtils.bothEmptyOrEqual(rateModel.getHotelPrice().getCurrency(), rateModel.getUserPrice().getCurrency())) {
            amount = priceCalculator.priceAmount(rateModel.getHotelPrice(), isDeal);
            currencyIso3 = rateModel.getHotelPrice().getCurrency();
        }
        return priceFormatter.format(amount, currencyIso3);
    }

    @BindingAnnotations.PropertyBinding(property = "prop_price_user", id = R.id.hotel_details_offer_offer_details_user_price_label)
    public String getPriceUser() {
        if (rateModel == null) {
            return "";
        }

        double amount = priceCalculator.priceAmount(rateModel.getUserPrice(), isDeal);
        String currencyIso3 = rateModel.getUserPrice().getCurrency();

        // Always the user price, wrapped in parentheses; isPriceUserVisible decides whether the
        // label appears at all.
        return "(" + priceFormatter.format(amount, currencyIso3) + ")";
    }

    @BindingAnnotations.PropertyBinding(property = "prop_rate_details", id = R.id.hotel_details_offer_offer_details_rate_description_label)
    public String getRateDescriptionsText() {
        if (rateModel == null) {
            return "";
        }

        return rateModel.getRateDescriptions();
    }

    @BindingAnnotations.ResourceBinding(property = PROPERTY_RATE_LABEL, id = R.id.hotel_details_offer_offer_details_rate_label)
    public int getRateLabel() {
        if (rateModel == null) {
            // 0 is not a valid Android resource id, so it stands for no label.
            return 0;
        }

        return RateTextHelper.getRateLabelRes(rateModel.getRateLabelType());
    }

    @BindingAnnotations.PropertyBinding(property = "prop_payment_text", id = R.id.hotel_details_offer_offer_details_payment_description_label)
    public String getPaymentText() {
        if (rateModel == null) {
            return "";
        }

        return rateModel.getPaymentText();
    }

    @BindingAnnotations.BooleanBinding(property = "prop_payment_visible", id = 2131297294)
    public boolean isPaymentConditionsVisible() {
        return rateModel != null && !TextUtils.isEmpty(rateModel.getPaymentText());
    }

    @BindingAnnotations.PropertyBinding(property = "prop_res_type", id = R.id.hotel_details_offer_offer_details_new_book_separate_label)
    public String getReservationTypeText() {
        if (rateModel == null) {
            return "";
        }

        return rateModel.getReservationType();
    }

    @BindingAnnotations.PropertyBinding(property = PROPERTY_BREAKFAST_TEXT, id = R.id.hotel_details_offer_offer_details_breakfast_description_label)
    public String getBreakfastText() {
        if (rateModel == null) {
            return "";
        }

        return rateModel.getBreakfastDescription();
    }

    @BindingAnnotations.BooleanBinding(property = PROPERTY_BREAKFAST_TEXT_VISIBILITY, id = R.id.hotel_details_offer_offer_details_breakfast_description_label)
    public boolean isBreakfastTextVisible() {
        // Visibility is keyed on getBreakfast being non-empty, while the text shown comes from
        // getBreakfastDescription.
        return rateModel != null && !TextUtils.isEmpty(rateModel.getBreakfast());
    }

    @BindingAnnotations.PropertyBinding(property = PROPERTY_ROOM_DESCRIPTION, id = R.id.hotel_details_offer_offer_details_room_description_label)
    public String getRoomDescription() {
        if (rateModel == null || rateModel.getRoomDescriptions() == null) {
            return "";
        }
        // Descriptions are joined with no separator, so texts "A" and "B" give "AB"; an empty list
        // gives an empty string.
        final StringBuilder stringBuilder = new StringBuilder();
        for (final RoomDescriptionModel descriptionModel : rateModel.getRoomDescriptions()) {
            stringBuilder.append(descriptionModel.getText());
        }
        return stringBuilder.toString();
    }

    @BindingAnnotations.BooleanBinding(property = "prop_price_user_visibility", id = R.id.hotel_details_offer_offer_details_user_price_label)
    public boolean isPriceUserVisible() {
        // True exactly when getPrice has switched to the hotel currency, so the parenthesised user
        // price appears only next to a foreign-currency main price.
        return rateModel != null && !CommonUtils.bothEmptyOrEqual(rateModel.getHotelPrice().getCurrency(), rateModel.getUserPrice().getCurrency());
    }

    @BindingAnnotations.OnClick(id = R.id.multi_room_dialog_ok_button)
    public void onClickOk() {
        // Clicks that arrive before a listener is attached are ignored.
        if (listener != null) {
            ((HotelOfferOfferDetailsPresentationModel.OkListener) listener).onOk();
        }
    }

    public interface OkListener {
        void onOk();
    }

    private static final String PROPERTY_RATE_LABEL = "prop_rate_label";
    private static final String PROPERTY_BREAKFAST_TEXT = "prop_breakfast_text";
    private static final String PROPERTY_BREAKFAST_TEXT_VISIBILITY = "prop_breakfast_text_visibility";
    private static final String PROPERTY_ROOM_DESCRIPTION = "prop_room_description";

    public static final long serialVersionUID = 7213221473739874578L;

    /**
     * These four fields are transient, so Java serialization writes only isDeal among them.
     */
    public final transient PriceDisplay priceCalculator;
    public final transient PriceFormatter priceFormatter;
    public transient RoomRateModel rateModel;
    public transient RoomModel roomModel;
    public boolean isDeal;

    public void setRoomRates(final String rateId, final RoomsRatesModel roomRates) {
        // A null or empty rate list returns early and leaves any earlier room and rate in place.
        if (roomRates == null || CommonUtils.isEmptyCollection(roomRates.getRoomRates())) {
            return;
        }

        // Both lookups scan the groups in the same order and stop at the first group holding the
        // code, so room and rate come from the same group. When no rate matches, both become null.
        roomModel = findRoomModel(rateId, roomRates);
        rateModel = findRateModel(rateId, roomRates);
    }

    public final RoomModel findRoomModel(final String rateId, final RoomsRatesModel roomRates) {
        for (final RoomRatesModel roomRatesModel : roomRates.getRoomRates()) {
            if (hasRateByCode(rateId, roomRatesModel.getRates())) {
                return roomRatesModel.getRoom();
            }
        }

        return null;
    }

    public final RoomRateModel findRateModel(final String rateId, final RoomsRatesModel roomRates) {
        for (final RoomRatesModel roomRatesModel : roomRates.getRoomRates()) {
            final RoomRateModel model = findRateByCode(rateId, roomRatesModel.getRates());
            if (model != null) {
                return model;
            }
        }

        return null;
    }

    public final boolean hasRateByCode(final String code, final ArrayList<RoomRateModel> roomRateModels) {
        return findRateByCode(code, roomRateModels) != null;
    }

    public final RoomRateModel findRateByCode(final String code, final ArrayList<RoomRateModel> roomRateModels) {
        for (final RoomRateModel roomRateModel : roomRateModels) {
            // The String comparison is exact and case-sensitive; with duplicate codes, the first
            // rate in list order wins.
            if (roomRateModel.getRateCode().equals(code)) {
                return roomRateModel;
            }
        }

        return null;
    }

    public HotelOfferOfferDetailsPresentationModel(final PriceDisplay priceCalculator, final PriceFormatter priceFormatter, final boolean isDeal) {
        this.priceCalculator = priceCalculator;
        this.priceFormatter = priceFormatter;
        this.isDeal = isDeal;
    }

}
