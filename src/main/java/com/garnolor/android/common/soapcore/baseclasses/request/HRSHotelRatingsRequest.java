/*
 * Carries the hotel key and two paging limits for a ratings query; all three start null and are
 * optional for the field-level Simple XML default.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel ratings request sent to the SOAP service; the base class adds credentials, locale,
 * session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelRatingsRequest extends HRSRequest {

    private String hotelKey;

    /**
     * maxResults and pageResults are boxed Integers, so null means unset rather than zero. No
     * range is checked here, and a negative value is passed on as is.
     */
    private Integer maxResults;

    private Integer pageResults;

    public HRSHotelRatingsRequest() {
    }

    public String getHotelKey() {
        return hotelKey;
    }

    public void setHotelKey(String hotelKey) {
        this.hotelKey = hotelKey;
    }

    public Integer getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(Integer maxResults) {
        this.maxResults = maxResults;
    }

    public Integer getPageResults() {
        return pageResults;
    }

    public void setPageResults(Integer pageResults) {
        this.pageResults = pageResults;
    }
}
