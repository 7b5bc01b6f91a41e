/*
 * Implementations supply the wish text when asked; nothing here stores it.
 */
package unnamed;

/**
 * Gives the wish for the hotel (a free text) that a booking request carries.
 */
public interface ReservationWishController {
    String getReservationWish();
}
