/*
 * Member injector for HotelOfferRoomRatesActivity, with a nested Factory typed to the same
 * activity.
 */
package unnamed;

import com.garnolor.android.hoteldetail.offer.roomrates.HotelOfferRoomRatesActivity;

public interface HotelOfferRoomRatesSubcomponent extends MembersInjector2<HotelOfferRoomRatesActivity> {

    interface Factory extends MembersInjector2.Callback2<HotelOfferRoomRatesActivity> {

    }
}
