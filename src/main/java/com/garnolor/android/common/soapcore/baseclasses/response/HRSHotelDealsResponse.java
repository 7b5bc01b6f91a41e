/*
 * Carries the hotel deals of a reply as one inline list of hotelDeals elements.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDeal;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel deals response of the SOAP service; the base class holds the common result fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelDealsResponse extends HRSResponse implements Serializable {

    /**
     * Each deal is one hotelDeals element placed straight under the response; document order is
     * kept and the list is empty, not null, when none arrive.
     */
    @ElementList(entry = "hotelDeals", inline = true, required = false)
    private List<HRSHotelDeal> hotelDeals = new ArrayList<>();

    public HRSHotelDealsResponse() {
    }

    public List<HRSHotelDeal> getHotelDeals() {
        return hotelDeals;
    }

    /**
     * Keeps the caller's list instance, so later changes to it show through the getter.
     */
    public void setHotelDeals(List<HRSHotelDeal> hotelDeals) {
        this.hotelDeals = hotelDeals;
    }
}
