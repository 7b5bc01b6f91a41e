/*
 * Reports the outcome of a cancellation as a list of status entries, one inline cancellationStatus
 * element each.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationCancellationStatus;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel reservation cancellation response of the SOAP service; the base class holds the common
 * result fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationCancellationResponse extends HRSResponse implements Serializable {

    /**
     * A list, so one reply can carry several statuses; entries keep document order, and the list
     * is empty, not null, when none arrive.
     */
    @ElementList(entry = "cancellationStatus", inline = true, required = false)
    private List<HRSHotelReservationCancellationStatus> cancellationStatus = new ArrayList<>();

    public HRSHotelReservationCancellationResponse() {
    }

    public List<HRSHotelReservationCancellationStatus> getCancellationStatus() {
        return cancellationStatus;
    }

    /**
     * Stores the given list itself; null stored here makes the getter return null.
     */
    public void setCancellationStatus(List<HRSHotelReservationCancellationStatus> cancellationStatus) {
        this.cancellationStatus = cancellationStatus;
    }
}
