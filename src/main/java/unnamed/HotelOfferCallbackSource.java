/*
 * Binds O_b's type parameter to HotelOfferFragment, with a matching nested callback type.
 */
package unnamed;

public interface HotelOfferCallbackSource extends O_b<HotelOfferFragment> {

    interface Callback2 extends O_b.a<HotelOfferFragment> {
    }
}
