/*
 * Holds the parameters of a deals query for one hotel as plain fields. The class-level Simple XML
 * default maps every field to an element and marks none as required. Each field starts null and
 * changes only through its setter. The flags are boxed so that null can stay distinct from false.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel deals request sent to the SOAP service; the base class adds credentials, locale,
 * session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelDealsRequest extends HRSRequest {

    private String hotelKey;

    private String from;

    private String to;

    /**
     * singleRoom, doubleRoom and returnPrices share one rule: unboxing a null from their getters
     * into a primitive boolean throws NullPointerException.
     */
    private Boolean singleRoom;

    private Boolean doubleRoom;

    private Boolean returnPrices;

    public HRSHotelDealsRequest() {
    }

    public String getHotelKey() {
        return hotelKey;
    }

    public void setHotelKey(String hotelKey) {
        this.hotelKey = hotelKey;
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

    public Boolean getSingleRoom() {
        return singleRoom;
    }

    public void setSingleRoom(Boolean singleRoom) {
        this.singleRoom = singleRoom;
    }

    public Boolean getDoubleRoom() {
        return doubleRoom;
    }

    public void setDoubleRoom(Boolean doubleRoom) {
        this.doubleRoom = doubleRoom;
    }

    public Boolean getReturnPrices() {
        return returnPrices;
    }

    public void setReturnPrices(Boolean returnPrices) {
        this.returnPrices = returnPrices;
    }
}
