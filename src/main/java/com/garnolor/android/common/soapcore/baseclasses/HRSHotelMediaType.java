/*
 * Only the annotated value field is bound, since there is no @Default. An element without text
 * leaves value null, and getValue then returns null.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Text;

/**
 * The hotel media type element of the SOAP wire model. Its value is carried as the element's text.
 */
public class HRSHotelMediaType implements Serializable {

    @Text(required = false)
    private String value;

    public HRSHotelMediaType() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
