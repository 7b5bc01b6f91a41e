/*
 * Injection helper that assigns the given reservation profile store to an UpdateProfileWorker's
 * field.
 */
package unnamed;

public final class ConfigMembersInjector implements M_b<UpdateProfileWorker> {

    public static void injectReservationProfileStore(UpdateProfileWorker worker, ReservationProfileStore reservationProfileStore) {
        worker.reservationProfileStore = reservationProfileStore;
    }
}
