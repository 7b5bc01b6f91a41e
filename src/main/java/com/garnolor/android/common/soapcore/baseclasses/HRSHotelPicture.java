/*
 * Describes one hotel picture by id, location, URL, width and height. The Simple framework binds
 * it to SOAP XML, with every field an optional child element named after it.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel picture element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelPicture implements Serializable {

    private String pictureId;

    private String location;

    private String url;

    /**
     * Width and height are boxed Integers, and either is null when its element is missing. Check
     * both before doing arithmetic such as a width-to-height ratio.
     */
    private Integer width;

    private Integer height;

    public HRSHotelPicture() {
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }
}
