/*
 * Only getters, nothing to change: the reservation's key and pin, its hotel's key, name, category,
 * address and phone, and the stay dates and status, all as strings except the int category.
 */
package unnamed;

/**
 * The few facts of a reservation that lists, teasers and the hotel screens need.
 */
public interface BasicReservation {

    String getReservationKey();

    String getReservationPin();

    String getHotelKey();

    String getHotelName();

    int getCategory();

    String getAddress();

    String getPostalCode();

    String getCity();

    String getCountry();

    String getPhone();

    String getArrivalDate();

    String getDepartureDate();

    String getReservationStatus();
}
