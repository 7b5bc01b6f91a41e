/*
 * Carries picture settings: width, height, crop mode, frame colour, quality and two flags. The
 * Simple framework binds each of them as an optional child element. HRSHotelPictureCriterion wraps
 * one instance of this class as its only field.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel picture configuration element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelPictureConfiguration implements Serializable {

    private Integer width;

    private Integer height;

    /**
     * Crop mode, frame colour and quality are free strings that this class never checks.
     */
    private String cropMode;

    private String frameColor;

    private String quality;

    /**
     * Both flags are Boolean objects, so leaving them unset keeps them null. With required =
     * false, a null field is left out when the element is written.
     */
    private Boolean scaleUpToRequestedSize;

    private Boolean useHTTP;

    public HRSHotelPictureConfiguration() {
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

    public String getCropMode() {
        return cropMode;
    }

    public void setCropMode(String cropMode) {
        this.cropMode = cropMode;
    }

    public String getFrameColor() {
        return frameColor;
    }

    public void setFrameColor(String frameColor) {
        this.frameColor = frameColor;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public Boolean getScaleUpToRequestedSize() {
        return scaleUpToRequestedSize;
    }

    public void setScaleUpToRequestedSize(Boolean scaleUpToRequestedSize) {
        this.scaleUpToRequestedSize = scaleUpToRequestedSize;
    }

    public Boolean getUseHTTP() {
        return useHTTP;
    }

    public void setUseHTTP(Boolean useHTTP) {
        this.useHTTP = useHTTP;
    }
}
