/*
 * Describes one media item by type, URL and pixel size, filled by Simple XML from same-named child
 * elements; all four are optional and stay null when missing.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The cimedia element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSCIMedia implements Serializable {

    private String type;

    private String mediaURL;

    /**
     * Width and height are boxed Integers, so a missing element gives null rather than 0; unboxing
     * either into an int without a null check throws NullPointerException.
     */
    private Integer mediaWidth;

    private Integer mediaHeight;

    public HRSCIMedia() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMediaURL() {
        return mediaURL;
    }

    public void setMediaURL(String mediaURL) {
        this.mediaURL = mediaURL;
    }

    public Integer getMediaWidth() {
        return mediaWidth;
    }

    public void setMediaWidth(Integer mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public Integer getMediaHeight() {
        return mediaHeight;
    }

    public void setMediaHeight(Integer mediaHeight) {
        this.mediaHeight = mediaHeight;
    }
}
