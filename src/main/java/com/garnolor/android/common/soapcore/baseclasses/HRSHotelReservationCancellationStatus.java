/*
 * Links a reservation key to a cancellation key. The Simple framework binds both as optional child
 * elements named after the fields. Either can be null after reading, so callers must null-check
 * each before use.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel reservation cancellation status element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationCancellationStatus implements Serializable {

    private String reservationKey;

    private String cancellationKey;

    public HRSHotelReservationCancellationStatus() {
    }

    public String getReservationKey() {
        return reservationKey;
    }

    public void setReservationKey(String reservationKey) {
        this.reservationKey = reservationKey;
    }

    public String getCancellationKey() {
        return cancellationKey;
    }

    public void setCancellationKey(String cancellationKey) {
        this.cancellationKey = cancellationKey;
    }
}
