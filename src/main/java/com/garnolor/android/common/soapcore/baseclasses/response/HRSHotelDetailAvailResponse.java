/*
 * Carries the detailed availability of one hotel: a single offer plus from and to values, each
 * optional.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetailAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel detail avail response of the SOAP service; the base class holds the common result
 * fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelDetailAvailResponse extends HRSResponse implements Serializable {

    /**
     * from and to are kept as raw text; nothing here parses them or checks that one comes before
     * the other.
     */
    private String from;

    private String to;

    /**
     * A single offer, not a list; null when the reply has no detailAvailHotelOffer element.
     */
    private HRSHotelDetailAvailHotelOffer detailAvailHotelOffer;

    public HRSHotelDetailAvailResponse() {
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

    public HRSHotelDetailAvailHotelOffer getDetailAvailHotelOffer() {
        return detailAvailHotelOffer;
    }

    public void setDetailAvailHotelOffer(HRSHotelDetailAvailHotelOffer detailAvailHotelOffer) {
        this.detailAvailHotelOffer = detailAvailHotelOffer;
    }
}
