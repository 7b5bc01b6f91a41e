/*
 * Holds an hrsId, an e-mail address and a first and last name for a user check. Its
 * removePersonalData keeps the id and drops the other three after the base class has done its
 * part.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The triplink validate user request sent to the SOAP service; the base class adds credentials,
 * locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSTriplinkValidateUserRequest extends HRSRequest {

    private String hrsId;

    private String email;

    private String firstName;

    private String lastName;

    public HRSTriplinkValidateUserRequest() {
    }

    public String getHrsId() {
        return hrsId;
    }

    public void setHrsId(String hrsId) {
        this.hrsId = hrsId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    @Override
    public void removePersonalData(boolean removeCredentials) {
        // The base cleanup runs first, with the flag passed through. Afterwards hrsId is the only
        // field of this class still set, so the request identifies the user by id alone.
        super.removePersonalData(removeCredentials);
        email = null;
        firstName = null;
        lastName = null;
    }
}
