/*
 * Wraps exactly one HRSHotelPictureConfiguration, so its settings appear nested inside a
 * pictureConfiguration child element when the Simple framework writes or reads this element. A
 * missing child leaves the field null.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel picture criterion element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelPictureCriterion implements Serializable {

    private HRSHotelPictureConfiguration pictureConfiguration;

    public HRSHotelPictureCriterion() {
    }

    public HRSHotelPictureConfiguration getPictureConfiguration() {
        return pictureConfiguration;
    }

    public void setPictureConfiguration(HRSHotelPictureConfiguration pictureConfiguration) {
        this.pictureConfiguration = pictureConfiguration;
    }
}
