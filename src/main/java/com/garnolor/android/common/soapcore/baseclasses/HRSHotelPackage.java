/*
 * Describes a hotel package by type, name and description. The Simple framework binds it to SOAP
 * XML, with each field an optional child element named after it.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel package element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelPackage implements Serializable {

    /**
     * The type is a wrapper object whose value travels as element text. Reading it therefore needs
     * getPackageType().getValue(), with a null check at both steps.
     */
    private HRSHotelPackageType packageType;

    private String name;

    private String description;

    public HRSHotelPackage() {
    }

    public HRSHotelPackageType getPackageType() {
        return packageType;
    }

    public void setPackageType(HRSHotelPackageType packageType) {
        this.packageType = packageType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
