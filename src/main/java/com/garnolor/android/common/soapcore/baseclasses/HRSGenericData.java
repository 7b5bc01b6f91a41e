/*
 * Holds a key and value string pair mapped by Simple XML to two child elements. The two-argument
 * constructor fills both at once, and the empty constructor lets Simple XML create an instance and
 * fill it afterwards.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The generic data element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSGenericData implements Serializable {

    private String key;

    private String value;

    public HRSGenericData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public HRSGenericData() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
