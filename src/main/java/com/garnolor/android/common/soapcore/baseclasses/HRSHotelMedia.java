/*
 * Describes one media item of a hotel: an id, a type wrapper whose text is the type value, a URL,
 * a location and a main-media flag. The Simple framework maps each field to an optional child
 * element named after it, so any of them may be null after reading.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel media element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelMedia implements Serializable {

    private String mediaId;

    private HRSHotelMediaType type;

    private String mediaURL;

    private String location;

    /**
     * A Boolean, not a boolean, so a missing element is null. Test it with Boolean.TRUE.equals
     * rather than by unboxing.
     */
    private Boolean mainMedia;

    public HRSHotelMedia() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public HRSHotelMediaType getType() {
        return type;
    }

    public void setType(HRSHotelMediaType type) {
        this.type = type;
    }

    public String getMediaURL() {
        return mediaURL;
    }

    public void setMediaURL(String mediaURL) {
        this.mediaURL = mediaURL;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Boolean getMainMedia() {
        return mainMedia;
    }

    public void setMainMedia(Boolean mainMedia) {
        this.mainMedia = mainMedia;
    }
}
