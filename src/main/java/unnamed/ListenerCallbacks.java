/*
 * Narrows MembersInjector2 and its Callback2 to BookingMaskSmartPayFragment without adding any
 * members.
 */
package unnamed;

public interface ListenerCallbacks extends MembersInjector2<BookingMaskSmartPayFragment> {

    public interface Callback2 extends MembersInjector2.Callback2<BookingMaskSmartPayFragment> {
    }
}
