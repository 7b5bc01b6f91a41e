/*
 * Carries the result of validating a user as one optional flag.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The triplink validate user response of the SOAP service; the base class holds the common result
 * fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSTriplinkValidateUserResponse extends HRSResponse implements Serializable {

    /**
     * A boxed Boolean has three states: true, false, or null when the reply leaves out valid;
     * unboxing null into a boolean throws a NullPointerException.
     */
    private Boolean valid;

    public HRSTriplinkValidateUserResponse() {
    }

    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }
}
