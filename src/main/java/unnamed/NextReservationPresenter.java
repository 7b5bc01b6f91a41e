/*
 * Members-injector type for NextReservationFragment, with a nested callback type bound to the same
 * fragment.
 */
package unnamed;

import com.garnolor.android.search.nextreservation.NextReservationFragment;

public interface NextReservationPresenter extends MembersInjector2<NextReservationFragment> {
    interface NextReservationPresenterListener extends MembersInjector2.Callback2<NextReservationFragment> {}
}
