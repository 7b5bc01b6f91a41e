/*
 * Describes one hotel video by a type, two link strings for low and high definition, and a
 * duration, each an optional XML element.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel video element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelVideo implements Serializable {

    private String videoType;

    /**
     * Both links are stored as plain strings; no URL parsing or check happens here.
     */
    private String lowDefinitionURL;

    private String highDefinitionURL;

    /**
     * Boxed Long, so an absent duration stays null instead of reading as 0; unboxing it without a
     * null check would throw.
     */
    private Long durationMillis;

    public HRSHotelVideo() {
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getLowDefinitionURL() {
        return lowDefinitionURL;
    }

    public void setLowDefinitionURL(String lowDefinitionURL) {
        this.lowDefinitionURL = lowDefinitionURL;
    }

    public String getHighDefinitionURL() {
        return highDefinitionURL;
    }

    public void setHighDefinitionURL(String highDefinitionURL) {
        this.highDefinitionURL = highDefinitionURL;
    }

    public Long getDurationMillis() {
        return durationMillis;
    }

    public void setDurationMillis(Long durationMillis) {
        this.durationMillis = durationMillis;
    }
}
