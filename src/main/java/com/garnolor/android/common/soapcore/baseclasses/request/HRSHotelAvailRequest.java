/*
 * Builds a hotel availability query from four inputs, all set by the caller before sending: a
 * search criterion, an availability criterion, an optional picture criterion and a list of order
 * criteria. Simple XML writes each criterion as a child element named after its field, alongside
 * what the base request writes. The setters do no checks, so a criterion that is never set simply
 * stays null.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOrderCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPictureCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelSearchCriterion;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel avail request sent to the SOAP service; the base class adds credentials, locale,
 * session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelAvailRequest extends HRSRequest {

    private HRSHotelSearchCriterion searchCriterion;

    private HRSHotelAvailCriterion availCriterion;

    /**
     * Inline, so each criterion becomes its own orderCriteria element directly under the request,
     * in list order. The list starts empty, so callers can add to the live list returned by the
     * getter.
     */
    @ElementList(entry = "orderCriteria", inline = true, required = false)
    private List<HRSHotelOrderCriterion> orderCriteria = new ArrayList<>();

    private HRSHotelPictureCriterion pictureCriterion;

    public HRSHotelAvailRequest() {
    }

    public HRSHotelSearchCriterion getSearchCriterion() {
        return searchCriterion;
    }

    public void setSearchCriterion(HRSHotelSearchCriterion searchCriterion) {
        this.searchCriterion = searchCriterion;
    }

    public HRSHotelAvailCriterion getAvailCriterion() {
        return availCriterion;
    }

    public void setAvailCriterion(HRSHotelAvailCriterion availCriterion) {
        this.availCriterion = availCriterion;
    }

    public List<HRSHotelOrderCriterion> getOrderCriteria() {
        return orderCriteria;
    }

    public void setOrderCriteria(List<HRSHotelOrderCriterion> orderCriteria) {
        this.orderCriteria = orderCriteria;
    }

    public HRSHotelPictureCriterion getPictureCriterion() {
        return pictureCriterion;
    }

    public void setPictureCriterion(HRSHotelPictureCriterion pictureCriterion) {
        this.pictureCriterion = pictureCriterion;
    }
}
