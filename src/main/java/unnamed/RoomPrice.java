/*
 * A mutable holder for one room's display data: room type, description type, label, two HRSPrice
 * totals and two breakfast labels. Every field starts null, and the setters store values without
 * checks. getPrice and getRoomCategory are aliases for the customer total and the description
 * type. Code that reads the selected offer and code that renders the mask therefore see the same
 * values.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

/**
 * The price of one booked room as the booking mask shows it: the room's label, its total price in
 * the customer's and the hotel's currency, and its breakfast labels. It is also what the booking
 * tracks as the selected offer of the room (price, room type and category).
 */
public class RoomPrice {
    public String roomType;
    /**
     * Read back only through getRoomCategory; no getter carries this field's own name.
     */
    public String roomDescriptionType;
    public String label;
    /**
     * The customer and hotel totals are independent fields; nothing here converts one currency
     * into the other or keeps the two consistent.
     */
    public HRSPrice totalPriceCustomer;
    public HRSPrice totalPriceHotel;
    public String breakfastLabel;
    public String secondaryBreakfastLabel;

    /**
     * Leaves every field null; callers fill them through the setters, and getters return null for
     * anything never set.
     */
    public RoomPrice() {
    }

    /**
     * "single" or "double".
     */
    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setRoomDescriptionType(String roomDescriptionType) {
        this.roomDescriptionType = roomDescriptionType;
    }

    /**
     * The room's category: the description type of its offer ("comfort", ...), or null.
     */
    public String getRoomCategory() {
        return roomDescriptionType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public HRSPrice getTotalPriceCustomer() {
        return totalPriceCustomer;
    }

    public void setTotalPriceCustomer(HRSPrice totalPriceCustomer) {
        this.totalPriceCustomer = totalPriceCustomer;
    }

    /**
     * The price that the customer pays for the room, in the customer's currency.
     */
    public HRSPrice getPrice() {
        // Reads the same field as getTotalPriceCustomer, so setTotalPriceCustomer also changes
        // what this returns.
        return totalPriceCustomer;
    }

    public HRSPrice getTotalPriceHotel() {
        return totalPriceHotel;
    }

    public void setTotalPriceHotel(HRSPrice totalPriceHotel) {
        this.totalPriceHotel = totalPriceHotel;
    }

    public String getBreakfastLabel() {
        return breakfastLabel;
    }

    public void setBreakfastLabel(String breakfastLabel) {
        this.breakfastLabel = breakfastLabel;
    }

    public String getSecondaryBreakfastLabel() {
        return secondaryBreakfastLabel;
    }

    public void setSecondaryBreakfastLabel(String secondaryBreakfastLabel) {
        this.secondaryBreakfastLabel = secondaryBreakfastLabel;
    }
}
