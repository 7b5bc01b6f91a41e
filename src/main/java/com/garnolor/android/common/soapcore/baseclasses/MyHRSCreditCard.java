/*
 * Describes one stored credit card: the issuing organisation, number, holder, validity and the key
 * the service uses for it. Simple XML maps each of these to a child element. The get/set pairs do
 * no checks, so any string, null included, is stored and sent as given. Instances sit in a booking
 * profile's list of cards.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The credit card element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class MyHRSCreditCard implements Serializable {

    private HRSCreditCardOrganisationType organisation;

    private String number;

    private String cardHolder;

    /**
     * Kept as the raw string from the reply; no date parsing happens here.
     */
    private String valid;

    /**
     * The key the service keeps the card under; a booking names the card by it.
     */
    private String creditCardKey;

    public MyHRSCreditCard() {
    }

    public HRSCreditCardOrganisationType getOrganisation() {
        return organisation;
    }

    public void setOrganisation(HRSCreditCardOrganisationType organisation) {
        this.organisation = organisation;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getCreditCardKey() {
        return creditCardKey;
    }

    public void setCreditCardKey(String creditCardKey) {
        this.creditCardKey = creditCardKey;
    }
}
