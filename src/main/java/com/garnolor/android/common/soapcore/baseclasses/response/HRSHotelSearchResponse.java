/*
 * Carries the hotels found by a search as one inline list of searchHotels elements.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelSearchHotel;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel search response of the SOAP service; the base class holds the common result fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelSearchResponse extends HRSResponse implements Serializable {

    /**
     * Entries keep document order; the list starts empty, so a reply with no hotels gives an empty
     * list, not null.
     */
    @ElementList(entry = "searchHotels", inline = true, required = false)
    private List<HRSHotelSearchHotel> searchHotels = new ArrayList<>();

    public HRSHotelSearchResponse() {
    }

    public List<HRSHotelSearchHotel> getSearchHotels() {
        return searchHotels;
    }

    /**
     * Stores the given list instance as is, null included.
     */
    public void setSearchHotels(List<HRSHotelSearchHotel> searchHotels) {
        this.searchHotels = searchHotels;
    }
}
