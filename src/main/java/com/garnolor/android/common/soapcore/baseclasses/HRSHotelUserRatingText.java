/*
 * Holds one piece of rating text with its type and a separate commentary string, all mapped to
 * optional XML elements of the same names.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel user rating text element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelUserRatingText implements Serializable {

    private String ratingTextType;

    private String text;

    /**
     * Kept apart from text, so reading one never yields the other; either may be null when its
     * element is missing.
     */
    private String hotelierCommentary;

    public HRSHotelUserRatingText() {
    }

    public String getRatingTextType() {
        return ratingTextType;
    }

    public void setRatingTextType(String ratingTextType) {
        this.ratingTextType = ratingTextType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHotelierCommentary() {
        return hotelierCommentary;
    }

    public void setHotelierCommentary(String hotelierCommentary) {
        this.hotelierCommentary = hotelierCommentary;
    }
}
