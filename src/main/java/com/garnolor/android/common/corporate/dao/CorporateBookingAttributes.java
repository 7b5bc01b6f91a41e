/*
 * Maps corporate booking attributes read with the Simple XML framework. @Default(FIELD, required =
 * false) binds every field by its name and lets any of them be absent, which leaves null, 0 or
 * false. The outer class holds the list of attributes, and each attribute holds its OptionValue
 * choices. The getters turn raw fields into what a booking form needs: an input type number, an
 * option list that is never null, and the text of the preselected option. isValid decides whether
 * an attribute can be shown at all.
 */
package com.garnolor.android.common.corporate.dao;

import java.util.ArrayList;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The custom booking attributes of a corporate client: extra fields that a company booking asks
 * for (a project number, a reason for travel), each a free text or a choice among options.
 */
@Default(value = DefaultType.FIELD, required = false)
public class CorporateBookingAttributes {

    /**
     * Null when the XML carries no attributes.
     */
    private ArrayList<CorporateBookingAttribute> attributes;

    public CorporateBookingAttributes() {
    }

    public ArrayList<CorporateBookingAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(ArrayList<CorporateBookingAttribute> attributes) {
        this.attributes = attributes;
    }

    /**
     * One attribute. attributeType 0 is a text field and 1 a selection among the options; the
     * input type "numeric" or "email" sets the keyboard and the check of a text field.
     */
    @Default(value = DefaultType.FIELD, required = false)
    public static class CorporateBookingAttribute {

        private String id;

        private String label;

        private String description;

        private int attributeType;

        private String inputType;

        private boolean mandatory;

        /**
         * Both length limits stay 0 when the XML leaves them out.
         */
        private int minLength;

        private int maxLength;

        private String validationPattern;

        private ArrayList<OptionValue> options;

        public CorporateBookingAttribute() {
        }

        /** The key under which the booking sends the attribute's value. */
        public String getKey() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The name comes from the description, not from the label.
         */
        public String getName() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /** 0 text input, 1 selection. */
        public int getInputMode() {
            return attributeType;
        }

        public void setAttributeType(int attributeType) {
            this.attributeType = attributeType;
        }

        /** 0 text, 1 numeric, 2 email. */
        public int getInputType() {
            // Compared ignoring case, so "NUMERIC" also gives 1; null or any other value gives 0.
            if ("numeric".equalsIgnoreCase(inputType)) {
                return 1;
            }
            return "email".equalsIgnoreCase(inputType) ? 2 : 0;
        }

        public void setInputType(String inputType) {
            this.inputType = inputType;
        }

        public boolean isRequired() {
            return mandatory;
        }

        public void setMandatory(boolean mandatory) {
            this.mandatory = mandatory;
        }

        public int getMinLength() {
            return minLength;
        }

        public void setMinLength(int minLength) {
            this.minLength = minLength;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public void setMaxLength(int maxLength) {
            this.maxLength = maxLength;
        }

        public String getPattern() {
            return validationPattern;
        }

        public void setValidationPattern(String validationPattern) {
            this.validationPattern = validationPattern;
        }

        public ArrayList<OptionValue> getSelectionValues() {
            // Never null: without options a new empty list is returned on each call, so adding to
            // it stores nothing.
            return options != null ? options : new ArrayList<OptionValue>();
        }

        public void setOptions(ArrayList<OptionValue> options) {
            this.options = options;
        }

        /** The text of the option that is chosen in advance, or null. */
        public String getPreSelectedValue() {
            // The first preselected option wins; its text is "" when its value is null.
            for (OptionValue option : getSelectionValues()) {
                if (option.isPreselected()) {
                    return option.toString();
                }
            }
            return null;
        }

        /**
         * An attribute can be shown when it has a key and a label, and a selection when it also has
         * options to choose from.
         */
        public boolean isValid() {
            // With id "p1", label "Project", attributeType 1 and no options, the result is false;
            // the same attribute with attributeType 0 gives true. Any type other than 0 needs
            // options.
            if (id == null || id.isEmpty() || label == null || label.isEmpty()) {
                return false;
            }
            return attributeType == 0 || !getSelectionValues().isEmpty();
        }
    }

    /**
     * One option of a selection: the text shown, the key that is sent, and whether it is chosen in
     * advance.
     */
    @Default(value = DefaultType.FIELD, required = false)
    public static class OptionValue {

        private String value;

        private String key;

        private boolean preselected;

        public OptionValue() {
        }

        /**
         * Sets the fields directly, because OptionValue has no setters.
         */
        public static OptionValue create(String value, String key, boolean preselected) {
            OptionValue option = new OptionValue();
            option.value = value;
            option.key = key;
            option.preselected = preselected;
            return option;
        }

        public String getKey() {
            return key;
        }

        public boolean isPreselected() {
            return preselected;
        }

        /** The text that a spinner shows. */
        @Override
        public String toString() {
            // A null value shows as an empty string rather than "null".
            return value != null ? value : "";
        }
    }
}
