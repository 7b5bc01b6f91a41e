/*
 * Holds a corporate client's branding as read from Simple XML; fields missing from the XML stay 0
 * or null. The logos can be set but are not read back through this class.
 */
package com.garnolor.android.common.corporate.dao;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The branding of a corporate client: its header colour and its large and small logo.
 */
@Default(value = DefaultType.FIELD, required = false)
public class CorporateBranding {

    /**
     * 0 when the XML leaves it out.
     */
    private int primaryColor;

    private CorporateMedia largeLogo;

    private CorporateMedia smallLogo;

    public CorporateBranding() {
    }

    /**
     * The brand colour is the header colour; both getters give it.
     */
    public int getBrandColor() {
        return primaryColor;
    }

    public int getColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setLargeLogo(CorporateMedia largeLogo) {
        this.largeLogo = largeLogo;
    }

    public void setSmallLogo(CorporateMedia smallLogo) {
        this.smallLogo = smallLogo;
    }
}
