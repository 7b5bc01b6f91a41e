/*
 * Describes a reservation request: from and to strings plus a list of room criteria. The Simple
 * framework binds it to SOAP XML, with all fields optional.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel reservation criterion element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationCriterion implements Serializable {

    private String from;

    private String to;

    /**
     * Inline list, written in list order, with one reservationRoomCriteria element per entry and
     * no wrapper. It starts empty. setReservationRoomCriteria stores the caller's list itself, so
     * later changes to that list show up here.
     */
    @ElementList(entry = "reservationRoomCriteria", inline = true, required = false)
    private List<HRSHotelReservationRoomCriterion> reservationRoomCriteria = new ArrayList<>();

    public HRSHotelReservationCriterion() {
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public List<HRSHotelReservationRoomCriterion> getReservationRoomCriteria() {
        return reservationRoomCriteria;
    }

    public void setReservationRoomCriteria(List<HRSHotelReservationRoomCriterion> reservationRoomCriteria) {
        this.reservationRoomCriteria = reservationRoomCriteria;
    }
}
