/*
 * Adds an existing reservation to the user's reservation profile. convert sends an add-reservation
 * request carrying the reservation's ID and key, stores the item locally once that request
 * succeeds, and maps the outcome to a Status value. Both managers come in through the constructor,
 * which rejects null for either.
 */
package com.garnolor.android.common.reservations.reservationinfo;

import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.model.myhrs.ReservationModel;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelReservationProfileAddReservationRequest;

import unnamed.Converter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.HotelRequestManager;
import unnamed.MyHrsReservationsManager;
import unnamed.Preconditions2;

public final class AddBookingToMyHrs
    implements Converter<ReservationItem, AddBookingToMyHrs.Status> {
    public final HotelRequestManager webserviceOperationLandscape;
    public final MyHrsReservationsManager myHrsReservationsManager;

    /**
     * Returns ERROR_UNKNOWN for a null item or one without a reservation model, and SUCCESS after
     * both the remote call and the local save. An exception with code 7500 gives
     * ERROR_ALREADY_ADDED. Any other code, including a null one, gives ERROR_KNOWN with the
     * exception attached.
     */
    @Override public Status convert(ReservationItem reservationItem) {
        Status status;
        if (reservationItem != null && reservationItem.getReservationModel() != null) {
            try {
                ReservationModel reservationModel2 = reservationItem.getReservationModel();
                String reservationId = reservationModel2 != null ? reservationModel2.getReservationId() : null;
                ReservationModel reservationModel3 = reservationItem.getReservationModel();
                String reservationKey = reservationModel3 != null ? reservationModel3.getReservationKey() : null;

                this.webserviceOperationLandscape.performRequest(new HRSMyHRSHotelReservationProfileAddReservationRequest(reservationId, reservationKey));
                // The local save runs only after the request returns without throwing, so a failed
                // request leaves local storage untouched.
                this.myHrsReservationsManager.saveReservation(reservationItem, false);
                status = Status.SUCCESS;
            } catch (HRSException e) {
                Integer code = e.getCode();
                if (code != null && code == 7500) status = Status.ERROR_ALREADY_ADDED;
                else {
                    status = Status.ERROR_KNOWN;
                    // Enum constants are single shared instances, so this exception stays attached
                    // to ERROR_KNOWN until a later convert call sets another one.
                    status.setException(e);
                }
            }
        } else status = Status.ERROR_UNKNOWN;

        return status;
    }

    public AddBookingToMyHrs(HotelRequestManager webserviceOperationLandscape,
                             MyHrsReservationsManager myHrsReservationsManager) {
        Preconditions2.checkParameter(webserviceOperationLandscape,
                                 "webserviceOperationLandscape");
        Preconditions2.checkParameter(myHrsReservationsManager,
                                 "myHrsReservationsManager");
        this.webserviceOperationLandscape = webserviceOperationLandscape;
        this.myHrsReservationsManager = myHrsReservationsManager;
    }

    /**
     * Possible results of convert; only ERROR_KNOWN ever has an exception set by this class.
     */
    public enum Status {
        SUCCESS(null,1,null),
        ERROR_UNKNOWN(null,1,null),
        ERROR_ALREADY_ADDED(null,1,null),
        ERROR_KNOWN(null,1,null);

        public HRSException exception;

        public final HRSException getException() {
            return this.exception;
        }

        public final void setException(HRSException exception) {
            this.exception = exception;
        }

        private Status(HRSException exception) {
            this.exception = exception;
        }

        /**
         * Kotlin-style default-argument constructor: with bit 1 of the mask set, the exception
         * argument falls back to null. Every constant passes mask 1, so each one starts with a
         * null exception.
         */
        Status(HRSException exception, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : exception);
        }
    }
}
