/*
 * Describes one room in an availability query with an id, a room type, a string named foundImage
 * and a list of HRSHotelChildAccommodationCriterion entries read from repeated
 * childAccommodationCriteria elements. Every part is optional, and the list starts empty.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel avail room criterion element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelAvailRoomCriterion implements Serializable {

    /**
     * Boxed, so an id missing from the XML is null, not 0.
     */
    private Integer id;

    private String roomType;

    private String foundImage;

    /**
     * Handed out and replaced by reference. The entries can also be parcelled and turned into JSON
     * on their own, but this class does neither.
     */
    @ElementList(entry = "childAccommodationCriteria", inline = true, required = false)
    private List<HRSHotelChildAccommodationCriterion> childAccommodationCriteria = new ArrayList<>();

    public HRSHotelAvailRoomCriterion() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getFoundImage() {
        return foundImage;
    }

    public void setFoundImage(String foundImage) {
        this.foundImage = foundImage;
    }

    public List<HRSHotelChildAccommodationCriterion> getChildAccommodationCriteria() {
        return childAccommodationCriteria;
    }

    public void setChildAccommodationCriteria(List<HRSHotelChildAccommodationCriterion> childAccommodationCriteria) {
        this.childAccommodationCriteria = childAccommodationCriteria;
    }
}
