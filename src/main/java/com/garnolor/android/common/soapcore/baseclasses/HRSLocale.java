/*
 * Groups a country code, a nested HRSLanguage and a currency code into one XML-mapped locale; each
 * part is optional and may be null.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The locale element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSLocale implements Serializable {

    private String iso3Country;

    /**
     * Nested element, not a string; an absent element leaves it null, so callers must check before
     * reading its fields.
     */
    private HRSLanguage language;

    private String isoCurrency;

    public HRSLocale() {
    }

    public String getIso3Country() {
        return iso3Country;
    }

    public void setIso3Country(String iso3Country) {
        this.iso3Country = iso3Country;
    }

    public HRSLanguage getLanguage() {
        return language;
    }

    public void setLanguage(HRSLanguage language) {
        this.language = language;
    }

    public String getIsoCurrency() {
        return isoCurrency;
    }

    public void setIsoCurrency(String isoCurrency) {
        this.isoCurrency = isoCurrency;
    }
}
