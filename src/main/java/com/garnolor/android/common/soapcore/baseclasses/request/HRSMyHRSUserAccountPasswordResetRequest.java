/*
 * Asks for a password reset for one user, given through the one-argument constructor or setUser.
 * The no-argument constructor leaves the user null, which the field-level Simple XML default
 * accepts because nothing is required.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The my hrsuser account password reset request sent to the SOAP service; the base class adds
 * credentials, locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSUserAccountPasswordResetRequest extends HRSRequest {

    private String user;

    public HRSMyHRSUserAccountPasswordResetRequest(String user) {
        this.user = user;
    }

    public HRSMyHRSUserAccountPasswordResetRequest() {
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
