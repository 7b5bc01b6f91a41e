/*
 * Carries information about an existing reservation: a process key and password pair plus details
 * for each room. Each value is read from its own optional element, and the room details are
 * collected from repeated inline elements.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationInformationRoomDetail;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel reservation information response of the SOAP service; the base class holds the common
 * result fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationInformationResponse extends HRSResponse implements Serializable {

    /**
     * Kept as sent; the same key and password pair also appears in HRSHotelReservationResponse.
     */
    private String reservationProcessKey;

    /**
     * Null when the reply has no reservationProcessPassword element, independently of the key.
     */
    private String reservationProcessPassword;

    /**
     * One reservationInformationRoomDetails element per entry, inline and in document order; empty
     * when none arrive.
     */
    @ElementList(entry = "reservationInformationRoomDetails", inline = true, required = false)
    private List<HRSHotelReservationInformationRoomDetail> reservationInformationRoomDetails = new ArrayList<>();

    public HRSHotelReservationInformationResponse() {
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

    public List<HRSHotelReservationInformationRoomDetail> getReservationInformationRoomDetails() {
        return reservationInformationRoomDetails;
    }

    /**
     * Stores the caller's list instance, null included.
     */
    public void setReservationInformationRoomDetails(List<HRSHotelReservationInformationRoomDetail> reservationInformationRoomDetails) {
        this.reservationInformationRoomDetails = reservationInformationRoomDetails;
    }
}
