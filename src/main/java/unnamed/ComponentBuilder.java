/*
 * Ties a members injector and its factory type to HotelRatingDetailFragment.
 */
package unnamed;

public interface ComponentBuilder extends MembersInjector2<HotelRatingDetailFragment> {

    interface Factory extends MembersInjector2.Callback2<HotelRatingDetailFragment> {
    }
}
