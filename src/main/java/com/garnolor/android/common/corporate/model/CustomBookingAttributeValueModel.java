/*
 * A serializable holder with public fields and setters. Its getters read the fields under other
 * names: getInputFieldDescriptionKey returns attributeId and getSelectListValueKey returns name.
 */
package com.garnolor.android.common.corporate.model;

import java.io.Serializable;

/**
 * The value of one custom booking attribute as a booking profile keeps it: the attribute's key,
 * the key of the chosen option (a selection) and the value shown or typed.
 */
public class CustomBookingAttributeValueModel implements Serializable {
    public String attributeId;
    /**
     * Holds the chosen option's key rather than a display name, as getSelectListValueKey shows.
     */
    public String name;
    public String value;

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The attribute's key, which names its input field. */
    public String getInputFieldDescriptionKey() {
        return attributeId;
    }

    /** The key of the chosen option; null for a text attribute. */
    public String getSelectListValueKey() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
