/*
 * Static field injectors for NextReservationFragment. injectNavigator stores a
 * UseCaseExecutor.Builder in useCaseExecutorBuilder, injectReservation stores the row binder in
 * myHrsReservationRowBinder, and injectTracker stores a LastReservationLoader in
 * loadNextReservationUseCase.
 */
package unnamed;

import com.garnolor.android.search.nextreservation.NextReservationFragment;

public final class NextReservationMembersInjector implements InstanceInjector<NextReservationFragment> {
    public static void injectNavigator(NextReservationFragment nextReservationFragment, UseCaseExecutor.Builder useCaseExecutorBuilder) {
        nextReservationFragment.useCaseExecutorBuilder = useCaseExecutorBuilder;
    }

    public static void injectReservation(NextReservationFragment nextReservationFragment, MyHrsReservationRowBinder rowBinder) {
        nextReservationFragment.myHrsReservationRowBinder = rowBinder;
    }

    public static void injectTracker(NextReservationFragment nextReservationFragment, LastReservationLoader loader) {
        nextReservationFragment.loadNextReservationUseCase = loader;
    }
}
