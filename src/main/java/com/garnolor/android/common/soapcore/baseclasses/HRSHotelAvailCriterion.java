/*
 * Describes an availability query as a from and a to string plus a list of
 * HRSHotelAvailRoomCriterion entries, read from repeated roomCriteria elements that sit straight
 * under this element.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel avail criterion element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelAvailCriterion implements Serializable {

    /**
     * from and to stay raw strings; nothing here parses them or checks that from comes before to.
     */
    private String from;

    private String to;

    @ElementList(entry = "roomCriteria", inline = true, required = false)
    private List<HRSHotelAvailRoomCriterion> roomCriteria = new ArrayList<>();

    public HRSHotelAvailCriterion() {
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

    public List<HRSHotelAvailRoomCriterion> getRoomCriteria() {
        return roomCriteria;
    }

    public void setRoomCriteria(List<HRSHotelAvailRoomCriterion> roomCriteria) {
        this.roomCriteria = roomCriteria;
    }
}
