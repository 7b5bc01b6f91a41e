/*
 * Reports the status string for one reservation, identified by its key, as an XML-mapped pair of
 * optional elements.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel reservation room status element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationRoomStatus implements Serializable {

    private String reservationKey;

    /**
     * Free text from the wire; this class defines no fixed set of status values and does no check.
     */
    private String reservationStatus;

    public HRSHotelReservationRoomStatus() {
    }

    public String getReservationKey() {
        return reservationKey;
    }

    public void setReservationKey(String reservationKey) {
        this.reservationKey = reservationKey;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }
}
