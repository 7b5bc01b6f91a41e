/*
 * Builds in code the form for one room of a booking: title, price, reservation type, three fields
 * for the first guest and, for a double room, a toggle that opens three fields for a second guest.
 * setData binds the room and decides between double and single from the room criterion. The
 * collapsed flag and doubleRoom together decide whether the toggle or the second guest's fields
 * are shown. Orderer updates write the first guest's name only while firstGuestFollowsOrderer
 * holds. The settingNames flag keeps the card's own writes from counting as user edits in
 * GuestNameWatcher.
 */
package com.garnolor.android.reservationmask.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnolor.android.R;
import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

import java.util.Locale;

import unnamed.StringCallback;

/**
 * One room of the booking mask: its title and price, and the guests that stay in it. The first
 * guest's name follows the orderer's until the user types another one or a booking profile names
 * the guest; a double room can name a second guest.
 */
public class BookingMaskRoomCardView extends LinearLayout {
    /**
     * Receives "bookingProfileFieldChanged" each time the user edits a guest name; it may be null,
     * in which case edits are only tracked inside the card.
     */
    public final StringCallback callbacks;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView reservationTypeView;
    public final EditText firstGuestFirstName;
    public final EditText firstGuestLastName;
    public final EditText firstGuestEmail;
    public final TextView secondGuestToggle;
    public final LinearLayout secondGuestLayout;
    public final EditText secondGuestFirstName;
    public final EditText secondGuestLastName;
    public final EditText secondGuestEmail;
    /**
     * Set by setData from the room criterion; null until then.
     */
    public Integer roomId;
    public boolean doubleRoom;
    /**
     * Starts true, so before setData or restoreState the second guest's fields stay hidden.
     */
    public boolean collapsed = true;
    /**
     * Cleared when the user types a first guest name or setProfileGuestName runs. Set again by
     * setFirstGuestName, and by restoreState, which defaults it to true.
     */
    public boolean firstGuestFollowsOrderer = true;
    /** True while the card itself writes the fields, so that only the user's typing counts as an edit. */
    public boolean settingNames;

    public BookingMaskRoomCardView(Context context, StringCallback callbacks) {
        super(context);
        this.callbacks = callbacks;
        setOrientation(VERTICAL);
        titleView = addText();
        priceView = addText();
        reservationTypeView = addText();
        reservationTypeView.setVisibility(GONE);
        firstGuestFirstName = addField(this, R.string.field_first_name, InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        firstGuestLastName = addField(this, R.string.field_last_name, InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        firstGuestEmail = addField(this, R.string.booking_mask_guest_email_optional, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        secondGuestToggle = addText();
        secondGuestToggle.setText(R.string.booking_mask_add_second_guest);
        secondGuestToggle.setVisibility(GONE);
        // Tapping the toggle expands the card, which hides the toggle and shows the second guest's
        // fields.
        secondGuestToggle.setOnClickListener(v -> setGuestNamesViewExpanded(true));
        secondGuestLayout = new LinearLayout(context);
        secondGuestLayout.setOrientation(VERTICAL);
        secondGuestLayout.setVisibility(GONE);
        addView(secondGuestLayout);
        secondGuestFirstName = addField(secondGuestLayout, R.string.field_first_name, InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        secondGuestLastName = addField(secondGuestLayout, R.string.field_last_name, InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        secondGuestEmail = addField(secondGuestLayout, R.string.booking_mask_guest_email_optional, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // One watcher serves both name fields of a guest, because it only needs to know which
        // guest changed. Email fields get no watcher, so editing an email neither notifies nor
        // stops the following.
        TextWatcher firstGuestWatcher = new GuestNameWatcher(true);
        firstGuestFirstName.addTextChangedListener(firstGuestWatcher);
        firstGuestLastName.addTextChangedListener(firstGuestWatcher);
        TextWatcher secondGuestWatcher = new GuestNameWatcher(false);
        secondGuestFirstName.addTextChangedListener(secondGuestWatcher);
        secondGuestLastName.addTextChangedListener(secondGuestWatcher);
    }

    public final TextView addText() {
        TextView textView = new TextView(getContext());
        addView(textView);
        return textView;
    }

    public final EditText addField(LinearLayout parent, int hintRes, int variation) {
        EditText field = new EditText(getContext());
        field.setHint(hintRes);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_TEXT | variation);
        // Views without ids don't save their state, so each field gets a fresh unique id, and
        // several cards on one screen never share one.
        field.setId(View.generateViewId());
        parent.addView(field);
        return field;
    }

    /**
     * Shows the room: "Room n: type" for one of several rooms (roomNumber -1 for a single room),
     * the offer's total price and, for a double room, the second guest. The host fragment and the
     * deals mode don't change the card.
     */
    public void setData(HotelDetailRateManager manager, HRSHotelDetail hotelDetail, HRSHotelAvailRoomCriterion criterion,
                        HRSHotelOfferDetail offerDetail, boolean collapsed, int roomNumber, Fragment host, boolean dealsMode) {
        roomId = criterion.getId();
        // Only the exact string "double" makes a double room; any other value, including null, is
        // treated as single.
        doubleRoom = "double".equals(criterion.getRoomType());
        String roomType = getContext().getString(doubleRoom ? R.string.Hotel_Search_DoubleRoom : R.string.search_single_room);
        // With roomNumber 2 and a double room, the title is the numbered resource text built from
        // 2 and the double-room name. A roomNumber of 0 or -1 shows the room type alone.
        titleView.setText(roomNumber > 0 ? getContext().getString(R.string.room_card_numbered_title, roomNumber, roomType) : roomType);
        HRSPrice price = offerDetail != null ? offerDetail.getTotalPriceCustomer() : null;
        // Shows the gross amount with two decimals and the ISO currency in the device locale, so
        // 89.5 in EUR reads "89.50 EUR", or "89,50 EUR" in a locale with decimal commas. No offer,
        // price or amount gives an empty line.
        priceView.setText(price != null && price.getGrossAmount() != null
                ? String.format(Locale.getDefault(), "%.2f %s", price.getGrossAmount(), price.getIsoCurrency()) : "");
        this.collapsed = collapsed;
        // The toggle and the second guest's fields are never visible together, and a single room
        // shows neither, whatever collapsed says.
        secondGuestToggle.setVisibility(doubleRoom && collapsed ? VISIBLE : GONE);
        secondGuestLayout.setVisibility(doubleRoom && !collapsed ? VISIBLE : GONE);
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setShowRoomPrice(boolean show) {
        priceView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows the reservation type (standard or guaranteed); null hides it. */
    public void setReservationType(String reservationType, boolean show) {
        reservationTypeView.setText(reservationType);
        reservationTypeView.setVisibility(show && reservationType != null ? VISIBLE : GONE);
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    /** Expanding shows the second guest of a double room. */
    public void setGuestNamesViewExpanded(boolean expanded) {
        // collapsed is stored for single rooms too, so isCollapsed reports what was asked even
        // though nothing changes on screen.
        collapsed = !expanded;
        secondGuestToggle.setVisibility(doubleRoom && collapsed ? VISIBLE : GONE);
        secondGuestLayout.setVisibility(doubleRoom && expanded ? VISIBLE : GONE);
    }

    public boolean isSecondGuestVisible() {
        // Reads the view's actual visibility, so it is false for single rooms and for collapsed
        // double rooms, whatever the fields hold.
        return secondGuestLayout.getVisibility() == VISIBLE;
    }

    /** True when a second guest is named. */
    public boolean hasSecondGuest() {
        // Both names must be non-empty here, unlike hasMultipleGuests, where text in any one of
        // the three fields is enough; whitespace counts as content.
        return doubleRoom && !TextUtils.isEmpty(getSecondGuestFirstName()) && !TextUtils.isEmpty(getSecondGuestLastName());
    }

    /** True when anything of a second guest is filled in. */
    public boolean hasMultipleGuests() {
        return doubleRoom && (!TextUtils.isEmpty(getSecondGuestFirstName()) || !TextUtils.isEmpty(getSecondGuestLastName())
                || !TextUtils.isEmpty(getSecondGuestEmail()));
    }

    public String getFirstGuestFistName() {
        return firstGuestFirstName.getText().toString();
    }

    public String getFirstGuestLastName() {
        return firstGuestLastName.getText().toString();
    }

    public String getFirstGuestEmail() {
        return firstGuestEmail.getText().toString();
    }

    public String getSecondGuestFirstName() {
        return secondGuestFirstName.getText().toString();
    }

    public String getSecondGuestLastName() {
        return secondGuestLastName.getText().toString();
    }

    public String getSecondGuestEmail() {
        return secondGuestEmail.getText().toString();
    }

    public final void setNames(EditText firstNameField, EditText lastNameField, String firstName, String lastName, boolean keepValuesIfEmpty) {
        // setText fires the fields' TextWatchers before it returns, so the flag must be raised
        // around both writes for GuestNameWatcher to ignore them and leave
        // firstGuestFollowsOrderer alone. With keepValuesIfEmpty true, a null or empty value
        // leaves that field as it was: ("", "Smith") changes only the last name.
        settingNames = true;
        if (!keepValuesIfEmpty || !TextUtils.isEmpty(firstName)) {
            firstNameField.setText(firstName);
        }
        if (!keepValuesIfEmpty || !TextUtils.isEmpty(lastName)) {
            lastNameField.setText(lastName);
        }
        settingNames = false;
    }

    /** Names the first guest; later changes of the orderer's name are followed again. */
    public void setFirstGuestName(String firstName, String lastName) {
        setNames(firstGuestFirstName, firstGuestLastName, firstName, lastName, false);
        firstGuestFollowsOrderer = true;
    }

    /** Names the first guest as the booking profile does; the orderer's name no longer replaces it. */
    public void setProfileGuestName(String firstName, String lastName) {
        setNames(firstGuestFirstName, firstGuestLastName, firstName, lastName, false);
        firstGuestFollowsOrderer = false;
    }

    /**
     * The orderer's first name changed: the first guest takes the orderer's name while it still
     * follows it.
     */
    public void updateFirstGuestName(String firstName, String lastName, boolean keepValuesIfEmpty) {
        // Once the user has typed a first guest name or a profile has named the guest, orderer
        // updates are dropped until setFirstGuestName turns following back on.
        if (firstGuestFollowsOrderer) {
            setNames(firstGuestFirstName, firstGuestLastName, firstName, lastName, keepValuesIfEmpty);
        }
    }

    /**
     * The orderer's last name changed: as for the first name, the first guest takes the orderer's
     * name while it still follows it.
     */
    public void updateSecondGuestName(String firstName, String lastName, boolean keepValuesIfEmpty) {
        updateFirstGuestName(firstName, lastName, keepValuesIfEmpty);
    }

    public void restoreState(Bundle bundle, Integer id) {
        // Keys carry the room id as a prefix, so room 2 reads "2first_guest_forename", and a null
        // id gives a "null" prefix. Writing under settingNames keeps the restored text from
        // clearing the following flag, which is then taken from the bundle and is true when
        // absent.
        settingNames = true;
        firstGuestFirstName.setText(bundle.getString(id + "first_guest_forename"));
        firstGuestLastName.setText(bundle.getString(id + "first_guest_lastname"));
        firstGuestEmail.setText(bundle.getString(id + "first_guest_email"));
        secondGuestFirstName.setText(bundle.getString(id + "second_guest_forename"));
        secondGuestLastName.setText(bundle.getString(id + "second_guest_lastname"));
        secondGuestEmail.setText(bundle.getString(id + "second_guest_email"));
        settingNames = false;
        firstGuestFollowsOrderer = bundle.getBoolean(id + "first_guest_follows_orderer", true);
        // A missing collapsed entry counts as collapsed, so the card restores unexpanded.
        setGuestNamesViewExpanded(!bundle.getBoolean(id + "room_view_collapsed", true));
    }

    /**
     * The first guest's name as saved last; whether it follows the orderer comes back with
     * restoreState.
     */
    public void restoreLastSavedName(Bundle bundle) {
        // These keys carry no room id, so every card restoring from the same bundle reads the same
        // name.
        String firstName = bundle.getString("last_firstname_saved");
        String lastName = bundle.getString("last_lastname_saved");
        if (firstName != null || lastName != null) {
            // With keepValuesIfEmpty true, a saved null or empty part leaves the current field
            // text in place.
            setNames(firstGuestFirstName, firstGuestLastName, firstName, lastName, true);
        }
    }

    /**
     * Checks the guests: the first guest needs a first and a last name, a second guest that is
     * started needs both too, and a given email must be one. Every field shows its error; the
     * first invalid field is returned, or null.
     */
    public View validateFields() {
        // Every check runs, so each field gets its error set or cleared; firstInvalid only keeps
        // the earliest result in field order.
        View invalid = null;
        invalid = firstInvalid(invalid, requireName(firstGuestFirstName, R.string.Reservation_Error_FirstName));
        invalid = firstInvalid(invalid, requireName(firstGuestLastName, R.string.Reservation_Error_LastName));
        invalid = firstInvalid(invalid, checkEmail(firstGuestEmail));
        // An expanded but fully empty second guest passes; once any of its three fields has text,
        // both of its names become required.
        if (isSecondGuestVisible() && hasMultipleGuests()) {
            invalid = firstInvalid(invalid, requireName(secondGuestFirstName, R.string.Reservation_Error_FirstName));
            invalid = firstInvalid(invalid, requireName(secondGuestLastName, R.string.Reservation_Error_LastName));
            invalid = firstInvalid(invalid, checkEmail(secondGuestEmail));
        }
        return invalid;
    }

    public static View firstInvalid(View first, View next) {
        return first != null ? first : next;
    }

    public final View requireName(EditText field, int errorRes) {
        // Trimming makes a name made only of spaces count as missing.
        boolean empty = TextUtils.isEmpty(field.getText().toString().trim());
        // Passing null clears an error left from an earlier validation.
        field.setError(empty ? getContext().getString(errorRes) : null);
        return empty ? field : null;
    }

    public final View checkEmail(EditText field) {
        String email = field.getText().toString().trim();
        // An empty email passes as optional; otherwise the trimmed text must match Android's
        // EMAIL_ADDRESS pattern.
        boolean invalid = !email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches();
        field.setError(invalid ? getContext().getString(R.string.Reservation_Error_Email) : null);
        return invalid ? field : null;
    }

    /**
     * A guest name the user types is the room's own: the first guest stops following the orderer,
     * and the booking mask hears of a changed booking profile.
     */
    public final class GuestNameWatcher implements TextWatcher {
        public final boolean firstGuest;

        public GuestNameWatcher(boolean firstGuest) {
            this.firstGuest = firstGuest;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Writes made by the card itself end here.
            if (settingNames) {
                return;
            }
            // A second guest's edits notify but never change whether the first guest follows the
            // orderer.
            if (firstGuest) {
                firstGuestFollowsOrderer = false;
            }
            if (callbacks != null) {
                callbacks.onMessage("bookingProfileFieldChanged");
            }
        }
    }
}
