/*
 * Holds a language code and a country variant as two string elements, and can be built in one step
 * or created empty and then filled by setters.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The language element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSLanguage implements Serializable {

    private String iso3Language;

    private String variantISO3Country;

    /**
     * Stores both strings as given, with no case change or length check; either may be null and is
     * then left out on write.
     */
    public HRSLanguage(String iso3Language, String variantISO3Country) {
        this.iso3Language = iso3Language;
        this.variantISO3Country = variantISO3Country;
    }

    public HRSLanguage() {
    }

    public String getIso3Language() {
        return iso3Language;
    }

    public void setIso3Language(String iso3Language) {
        this.iso3Language = iso3Language;
    }

    public String getVariantISO3Country() {
        return variantISO3Country;
    }

    public void setVariantISO3Country(String variantISO3Country) {
        this.variantISO3Country = variantISO3Country;
    }
}
