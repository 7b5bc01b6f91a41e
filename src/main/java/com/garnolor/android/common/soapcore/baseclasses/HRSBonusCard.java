/*
 * Carries one bonus card's type, number and holder name as four optional string elements that
 * Simple XML maps field by field; any element left out of the XML stays null here.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The bonus card element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSBonusCard implements Serializable {

    private String cardType;

    /**
     * Kept as a String, so the number's text, including any leading zeros, is held exactly as it
     * arrived.
     */
    private String cardNumber;

    private String firstName;

    private String lastName;

    public HRSBonusCard() {
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
