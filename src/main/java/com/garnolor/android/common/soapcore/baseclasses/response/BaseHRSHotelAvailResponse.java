/*
 * Holds the result of a hotel availability search as read by Simple XML: an optional distance
 * limit, the offers found and the matching locations, on top of the fields inherited from
 * HRSResponse. Both lists are inline, so repeated availHotelOffers and locations elements are
 * collected in document order. They start empty, so a reply without entries still gives empty
 * lists rather than null.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel avail response of the SOAP service; the base class holds the common result fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class BaseHRSHotelAvailResponse extends HRSResponse implements Serializable {

    /**
     * Boxed, so an absent element stays null instead of turning into 0.
     */
    private Integer maxHotelLocationDistance;

    @ElementList(entry = "availHotelOffers", inline = true, required = false)
    private List<HRSHotelAvailHotelOffer> availHotelOffers = new ArrayList<>();

    /**
     * The places the search's location or text stands for; several when the text is ambiguous.
     */
    @ElementList(entry = "locations", inline = true, required = false)
    private List<HRSLocation> locations = new ArrayList<>();

    public BaseHRSHotelAvailResponse() {
    }

    public Integer getMaxHotelLocationDistance() {
        return maxHotelLocationDistance;
    }

    public void setMaxHotelLocationDistance(Integer maxHotelLocationDistance) {
        this.maxHotelLocationDistance = maxHotelLocationDistance;
    }

    public List<HRSHotelAvailHotelOffer> getAvailHotelOffers() {
        return availHotelOffers;
    }

    /**
     * The given list is stored as is, so passing null makes the getter return null.
     */
    public void setAvailHotelOffers(List<HRSHotelAvailHotelOffer> availHotelOffers) {
        this.availHotelOffers = availHotelOffers;
    }

    /**
     * There is no setter, so this list changes only through parsing or through the live list this
     * getter returns.
     */
    public List<HRSLocation> getLocations() {
        return locations;
    }
}
