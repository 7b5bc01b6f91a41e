/*
 * Injector contract for the reservations and find-bookings fragment; the nested component binds
 * the same fragment type.
 */
package unnamed;

import com.garnolor.android.myhrs.myreservations.MyHrsReservationsAndFindBookingsFragment;

public interface MyHrsReservationsAndFindBookingsView extends MembersInjector2<MyHrsReservationsAndFindBookingsFragment> {
    interface ViewComponent extends MembersInjector2.Callback2<MyHrsReservationsAndFindBookingsFragment> {
    }
}
