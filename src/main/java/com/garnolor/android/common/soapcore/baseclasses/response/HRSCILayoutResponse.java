/*
 * Carries the corporate layout settings from the service: a header and footer color as text plus
 * two media entries for the small and the large logo. Each is optional and stays null when the
 * reply leaves it out.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSCIMedia;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The cilayout response of the SOAP service; the base class holds the common result fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSCILayoutResponse extends HRSResponse implements Serializable {

    /**
     * Plain text as sent; no color format is checked or parsed here, so code that draws with it
     * must cope with odd or missing values.
     */
    private String headerFooterColor;

    /**
     * Both logos share one type; which of them is shown is left to the caller.
     */
    private HRSCIMedia logoSmall;

    private HRSCIMedia logoLarge;

    public HRSCILayoutResponse() {
    }

    public String getHeaderFooterColor() {
        return headerFooterColor;
    }

    public void setHeaderFooterColor(String headerFooterColor) {
        this.headerFooterColor = headerFooterColor;
    }

    public HRSCIMedia getLogoSmall() {
        return logoSmall;
    }

    public void setLogoSmall(HRSCIMedia logoSmall) {
        this.logoSmall = logoSmall;
    }

    public HRSCIMedia getLogoLarge() {
        return logoLarge;
    }

    public void setLogoLarge(HRSCIMedia logoLarge) {
        this.logoLarge = logoLarge;
    }
}
