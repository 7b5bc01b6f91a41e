/*
 * Carries the lastProfileUpdate value of the corporate profile exactly as the service sent it,
 * without parsing.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The cilast profile update response of the SOAP service; the base class holds the common result
 * fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSCILastProfileUpdateResponse extends HRSResponse implements Serializable {

    /**
     * Kept as a String, so reading the XML never parses a date and an odd format cannot make
     * reading fail; the caller has to interpret it.
     */
    private String lastProfileUpdate;

    public HRSCILastProfileUpdateResponse() {
    }

    public String getLastProfileUpdate() {
        return lastProfileUpdate;
    }

    public void setLastProfileUpdate(String lastProfileUpdate) {
        this.lastProfileUpdate = lastProfileUpdate;
    }
}
