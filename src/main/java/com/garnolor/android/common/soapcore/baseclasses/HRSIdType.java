/*
 * Offers a value constructor for building an id directly and a no-argument one, after which the
 * field stays null until the setter or the XML reader fills it.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Text;

/**
 * The id type element of the SOAP wire model. Its value is carried as the element's text.
 */
public class HRSIdType implements Serializable {

    @Text(required = false)
    private String value;

    public HRSIdType() {
    }

    public HRSIdType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
