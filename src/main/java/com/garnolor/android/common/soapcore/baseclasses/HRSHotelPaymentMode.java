/*
 * No @Default is present, so the text-bound value is the only thing read or written. It stays null
 * when the element carries no text.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Text;

/**
 * The hotel payment mode element of the SOAP wire model. Its value is carried as the element's
 * text.
 */
public class HRSHotelPaymentMode implements Serializable {

    @Text(required = false)
    private String value;

    public HRSHotelPaymentMode() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
