/*
 * Carries the result of placing a reservation: a process key and password plus a status entry for
 * each room, each read from its own optional element.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationRoomStatus;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel reservation response of the SOAP service; the base class holds the common result
 * fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationResponse extends HRSResponse implements Serializable {

    /**
     * The same pair of fields as in HRSHotelReservationInformationResponse, read from
     * reservationProcessKey and reservationProcessPassword elements; each is null when absent.
     */
    private String reservationProcessKey;

    private String reservationProcessPassword;

    /**
     * One reservationRoomStatus element per entry, inline and in document order; a reply with none
     * leaves the empty default list.
     */
    @ElementList(entry = "reservationRoomStatus", inline = true, required = false)
    private List<HRSHotelReservationRoomStatus> reservationRoomStatus = new ArrayList<>();

    public HRSHotelReservationResponse() {
    }

    public String getReservationProcessKey() {
        return reservationProcessKey;
    }

    public void setReservationProcessKey(String reservationProcessKey) {
        this.reservationProcessKey = reservationProcessKey;
    }

    public String getReservationProcessPassword() {
        return reservationProcessPassword;
    }

    public void setReservationProcessPassword(String reservationProcessPassword) {
        this.reservationProcessPassword = reservationProcessPassword;
    }

    public List<HRSHotelReservationRoomStatus> getReservationRoomStatus() {
        return reservationRoomStatus;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through the getter.
     */
    public void setReservationRoomStatus(List<HRSHotelReservationRoomStatus> reservationRoomStatus) {
        this.reservationRoomStatus = reservationRoomStatus;
    }
}
