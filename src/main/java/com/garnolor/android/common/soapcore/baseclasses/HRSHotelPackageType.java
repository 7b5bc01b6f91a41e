/*
 * The Simple framework binds this class through its single @Text field alone. With required =
 * false, empty or missing text gives a null value.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Text;

/**
 * The hotel package type element of the SOAP wire model. Its value is carried as the element's
 * text.
 */
public class HRSHotelPackageType implements Serializable {

    @Text(required = false)
    private String value;

    public HRSHotelPackageType() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
