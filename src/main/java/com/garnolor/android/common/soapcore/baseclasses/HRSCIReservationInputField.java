/*
 * Holds three optional strings, a description key, a select-list value key and a value, that
 * Simple XML maps to and from same-named elements; nothing in the code ties them together, so any
 * combination, including all null, is accepted.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The cireservation input field element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSCIReservationInputField implements Serializable {

    /**
     * Setters store whatever reference they get; null is allowed because the mapping marks nothing
     * as required.
     */
    private String inputFieldDescriptionKey;

    private String selectListValueKey;

    private String value;

    public HRSCIReservationInputField() {
    }

    public String getInputFieldDescriptionKey() {
        return inputFieldDescriptionKey;
    }

    public void setInputFieldDescriptionKey(String inputFieldDescriptionKey) {
        this.inputFieldDescriptionKey = inputFieldDescriptionKey;
    }

    public String getSelectListValueKey() {
        return selectListValueKey;
    }

    public void setSelectListValueKey(String selectListValueKey) {
        this.selectListValueKey = selectListValueKey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
