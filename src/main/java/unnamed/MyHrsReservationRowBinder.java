/*
 * Copies a reservation's details into the views of a card and sets the card's tap handlers.
 */
package unnamed;

/**
 * Fills a reservation card: the hotel, the stay, the address and, where the card shows it, the
 * reservation's status. A tap opens the itinerary, a long tap the reservation's information.
 */
public class MyHrsReservationRowBinder {

    public void bind(NextReservationCardView card, BasicReservation reservation, ReservationNavigator navigator) {
        card.hotelNameView.setText(reservation.getHotelName());
        // Both dates are shown as they are, separated by a dash.
        card.stayView.setText(reservation.getArrivalDate() + " - " + reservation.getDepartureDate());
        StringBuilder address = new StringBuilder(reservation.getAddress() != null ? reservation.getAddress() : "");
        // Example: an address of "Main St 1", a postal code of "10115" and a city of "Berlin" give
        // "Main St 1, 10115 Berlin". When every part is null, the text is empty.
        String place = ((reservation.getPostalCode() != null ? reservation.getPostalCode() + " " : "")
                + (reservation.getCity() != null ? reservation.getCity() : "")).trim();
        if (!place.isEmpty()) {
            // A comma is added only when some street text is already there, so the place never
            // starts with ", ".
            address.append(address.length() > 0 ? ", " : "").append(place);
        }
        card.addressView.setText(address);
        // Cards without a status view skip this step.
        if (card.statusView != null) {
            card.statusView.setText(HotelUtils.getReservationStatusText(card.cardView.getContext(), reservation.getReservationStatus()));
        }
        card.cardView.setOnClickListener(view -> navigator.openItinerary(reservation));
        card.cardView.setOnLongClickListener(view -> {
            navigator.showInfoDialog(reservation);
            // Returning true consumes the long press, so the tap handler does not also run.
            return true;
        });
    }
}
