/*
 * Builds a vertical card for one reserved room from a RoomDetailModel and the flags and lists
 * passed to setData, adding one text row per item through ReservationSection.addText and, if
 * asked, a button. The view mode and the offer details callback live in fields. The mode must be
 * set before setData, because setData reads it to decide on guest rows. The callback is read only
 * when the button is clicked, so it may be set later. Each setData call clears the card and
 * rebuilds it, so one card can be bound again to another room.
 */
package com.garnolor.android.common.components;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garnolor.android.R;
import com.garnolor.android.common.model.myhrs.ReservationInformation;
import com.garnolor.android.common.model.myhrs.RoomDetailModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickListeners;
import unnamed.EventListener;
import unnamed.PriceFormatter;
import unnamed.ReservationSection;

/**
 * One reserved room as a card: its type (with its number when the reservation has several rooms),
 * its description, the hotel's free services, the room's price and a button that opens the
 * details of its offer.
 */
public class RoomCardView extends LinearLayout {

    /**
     * The only mode; while viewMode stays null, setData leaves the guest rows out.
     */
    public enum ViewMode {
        /**
         * A room of a made reservation: the card also names the room's guests.
         */
        RESERVATION_INFORMATION
    }

    /**
     * Null until setViewMode is called, so a card bound before that shows no guest names.
     */
    public ViewMode viewMode;
    /**
     * Read only when the button is clicked; while it is null, a click does nothing.
     */
    public EventListener offerDetailsCallback;

    public RoomCardView(Context context) {
        super(context);
        // Stacks the rows top to bottom and pads all four sides by the large dimension.
        setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.large);
        setPadding(padding, padding, padding, padding);
    }

    public void setViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setOnOfferDetailsButtonClickedCallback(EventListener callback) {
        this.offerDetailsCallback = callback;
    }

    /**
     * @param roomNumber the 1-based number of the room in the reservation
     * @param highlighted whether the card is shown as the selected one
     * @param showRoomNumber whether the title names the room's number
     * @param showPrice whether the room's total price is shown
     * @param showCancellationDeadline whether the time until which the room can be cancelled is shown
     * @param showOfferDetailsButton whether the button that opens the offer's details is shown
     * @param bookingData the stay, whose dates the card shows
     * @param isDeal whether the room was booked at a deal rate
     */
    public void setData(RoomDetailModel detail, int roomNumber, boolean highlighted, boolean showRoomNumber, boolean showPrice,
            boolean showCancellationDeadline, boolean showOfferDetailsButton, List<HRSHotelRoomDescription> roomInfo,
            ArrayList<String> amenities, ReservationInformation.DatesModel bookingData, boolean isDeal) {
        // Drops the rows of an earlier call, so binding again rebuilds the card instead of
        // appending to it; detail must not be null, since it is read at once below.
        removeAllViews();
        setActivated(highlighted);

        // Only the exact value "single" picks the single room text; any other type, null included,
        // is shown as a double room.
        String roomType = getContext().getString("single".equals(detail.getRoomType())
                ? R.string.Reservation_Information_SingleRoom : R.string.Reservation_Information_DoubleRoom);
        // With showRoomNumber and roomNumber 2, the numbered title string is filled with 2 and the
        // room type. The title is final because the click listener below passes it to the
        // callback.
        final String title = showRoomNumber
                ? getContext().getString(R.string.room_card_numbered_title, roomNumber, roomType) : roomType;
        ReservationSection.addText(this, title, true);

        if (roomInfo != null) {
            for (HRSHotelRoomDescription description : roomInfo) {
                ReservationSection.addText(this, description.getRoomDescription(), false);
            }
        }
        // One row per guest, first and last name joined, only in the reservation information mode
        // and only when the guest list is not null.
        if (viewMode == ViewMode.RESERVATION_INFORMATION && detail.getGuests() != null) {
            for (HRSHotelReservationPerson guest : detail.getGuests()) {
                ReservationSection.addText(this, ReservationSection.join(guest.getFirstName(), guest.getLastName()), false);
            }
        }
        // Both dates must be present; each is formatted in the device's medium date style, and the
        // two are joined by an en dash into one row.
        if (bookingData != null && bookingData.getArrivalDate() != null && bookingData.getDepartureDate() != null) {
            java.text.DateFormat dateFormat = DateFormat.getMediumDateFormat(getContext());
            ReservationSection.addText(this, dateFormat.format(bookingData.getArrivalDate()) + " – " + dateFormat.format(bookingData.getDepartureDate()), false);
        }
        // All amenities share one row, separated by commas; a null or empty list adds no row.
        if (amenities != null && !amenities.isEmpty()) {
            ReservationSection.addText(this, TextUtils.join(", ", amenities), false);
        }
        // The deadline row needs both the caller's flag and a cancellable room.
        if (showCancellationDeadline && detail.isCancellable()) {
            ReservationSection.addText(this, detail.getCancellationDeadline(), false);
        }
        HRSPrice price = detail.getTotalPriceCustomer();
        // The price row needs the flag and a gross amount; it passes true to addText like the
        // title, and for a deal the formatted amount is wrapped in the deal price text.
        if (showPrice && price != null && price.getGrossAmount() != null) {
            String amount = new PriceFormatter().format(price.getGrossAmount(), price.getIsoCurrency());
            ReservationSection.addText(this, isDeal ? getContext().getString(R.string.room_card_deal_price, amount) : amount, true);
        }
        if (showOfferDetailsButton) {
            Button offerDetailsButton = new Button(getContext());
            offerDetailsButton.setText(R.string.room_card_offer_details);
            // The offer is found by its key, or by the room's number when it has none.
            offerDetailsButton.setOnClickListener(ClickListeners.debounce(v -> {
                // The callback gets the card's title, the room number and the offer key of the
                // room.
                if (offerDetailsCallback != null) {
                    offerDetailsCallback.onEvent(title, roomNumber, detail.getOfferKey());
                }
            }));
            addView(offerDetailsButton);
        }
    }
}
